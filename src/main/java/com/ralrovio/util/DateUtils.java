/*
 * Static helpers that convert between date strings, epoch milliseconds and readable duration text,
 * using SimpleDateFormat and Calendar. Every formatter is created inside the call that uses it, so
 * no formatter is shared between calls. Parse failures are handled separately in each method: some
 * print the stack trace and return zero, the current time or null, while getDateTimeByMillisecond
 * throws.
 */
package com.ralrovio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    private static final String TAG = "DataUtils";

    /**
     * 获取当前日期
     */
    public static String getTodayDateTime() {
        // Formats the current moment in the default time zone as year-month-day
        // hour:minute:second, on a 24-hour clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return simpleDateFormat.format(date);
    }

    public static String getTodayDateTime(String str) {
        // str is a SimpleDateFormat pattern; an invalid pattern makes this constructor throw
        // IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, Locale.getDefault());
        Date date = new Date();
        return simpleDateFormat.format(date);
    }

    /**
     * 计时差，返回值除1000为秒
     */
    public static long date2TimeStamp(String begin, String end, String format) {
        long result = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            Date date1 = simpleDateFormat.parse(begin);
            Date date2 = simpleDateFormat.parse(end);
            // The result is begin minus end, so it is positive when begin is later; any parse
            // failure returns 0.
            result = date1.getTime() - date2.getTime();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }

    }

    public static long dataToString(String date, String formats) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formats);
        // Starts as the current time, so a parse failure returns now instead of throwing; a
        // successful parse replaces it.
        Date d = new Date();
        try {
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    /**
     * 从指定毫秒数的时间戳获取指定日期格式的日期
     *
     * @param timeMillis
     * @param format
     */
    public static String getDateToString(long timeMillis, String format) {
        Date d = new Date(timeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(d);
    }

    /**
     * 日期格式转化
     *
     * @param time
     * @param inFormat
     * @param outFormat
     * @throws ParseException
     */
    public static String getDateTimeByMillisecond(String time, String inFormat, String outFormat) throws ParseException {
        // Unparsable input throws ParseException instead of being formatted as the current time.
        long timeMillis = new SimpleDateFormat(inFormat).parse(time).getTime();
        return getDateToString(timeMillis, outFormat);
    }

    public static String getTime() {
        // Seconds since the epoch as text; integer division drops the millisecond part.
        long time = System.currentTimeMillis() / 1000;
        return String.valueOf(time);

    }

    /**
     * 毫秒转化时分秒
     */
    public static String getMsToDate(long ms) {
        SimpleDateFormat dateFormat;
        // Durations of an hour or more get an hour field. HH wraps after 24 hours.
        if (ms >= 1000 * 60 * 60) {
            dateFormat = new SimpleDateFormat("HH:mm:ss");
        } else {
            dateFormat = new SimpleDateFormat("mm:ss");
        }
        // A zero offset makes ms read as elapsed time rather than a local clock: 90000 gives
        // 01:30, and 3725000 gives 01:02:05.
        TimeZone timeZone = TimeZone.getTimeZone("GMT+00:00");
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(ms);
    }


    public static String formatTime(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // Each unit is peeled off in turn; 90061000 gives 1 day, 1 hour, 1 minute and 1 second,
        // shown as 1天1小时1分1秒.
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        StringBuffer sb = new StringBuffer();
        // Zero fields are left out, so 3600000 gives only 1小时, and anything under 1000 ms gives an
        // empty string.
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (minute > 0) {
            sb.append(minute + "分");
        }
        if (second > 0) {
            sb.append(second + "秒");
        }

        return sb.toString();
    }

    /**
     * 日期增加或者减少多少天
     *
     * @param date
     * @param dayNum
     */
    public static String addOrSubtractDays(String date, int dayNum) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date1 = null;
        try {
            date1 = sf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date1);
        // Calendar carries the count across month and year ends, and a negative dayNum moves
        // backwards.
        c.add(Calendar.DATE, dayNum);
        return sf.format(c.getTime());
    }
}

// Stand-in for AndroidPicker 4.x WheelPicker (com.github.gzuliyujiang.wheelpicker): a calendar date, month 1-12.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

public class DateEntity {
    private final int year;
    private final int month;
    private final int day;

    private DateEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static DateEntity target(int year, int month, int day) {
        return new DateEntity(year, month, day);
    }

    public static DateEntity today() {
        Calendar c = Calendar.getInstance();
        return new DateEntity(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Days as yyyymmdd, for comparing. */
    public long toValue() {
        return year * 10000L + month * 100L + day;
    }
}

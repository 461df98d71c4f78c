package com.ralrovio.alivcplayer.util;

import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeFormater {

    /**
     * Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on.
     */
    public static String formatMs(long ms) {
        return timeConversion((int) (ms / 1000));
    }

    /**
     * Seconds as "mm:ss", or "hh:mm:ss" from one hour on.
     */
    public static String timeConversion(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }
}

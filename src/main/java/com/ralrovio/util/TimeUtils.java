/*
 * Splits time by 60 into unpadded minute and second marks: 125 gives 2'5''.
 */
package com.ralrovio.util;

public class TimeUtils {
    public static String formatTime(long time){
        long min = time/60;
        long sec = time%60;
       return min+"\'"+sec+"\'\'";
    }
}

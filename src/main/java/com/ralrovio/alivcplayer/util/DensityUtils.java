package com.ralrovio.alivcplayer.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 设备尺寸判断
 */
public class DensityUtils {

    /**
     * A tablet is a device whose screen layout size is large or bigger.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}

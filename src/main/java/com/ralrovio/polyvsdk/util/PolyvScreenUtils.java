/*
 * Static helpers that read the current orientation from the activity's configuration or request a
 * fixed one.
 */
package com.ralrovio.polyvsdk.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

/**
 * Screen orientation of an activity: read and switch between portrait and landscape.
 */
public class PolyvScreenUtils {

    public static boolean isPortrait(Activity activity) {
        // Any value except landscape, undefined included, counts as portrait.
        return activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void setPortrait(Activity activity) {
        // A fixed request keeps the activity in this orientation whatever the sensor says, until
        // another request is made.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}

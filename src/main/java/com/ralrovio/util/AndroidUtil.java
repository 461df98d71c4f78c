package com.ralrovio.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ralrovio.WTKApp;

/**
 * Facts about the installed app.
 */
public class AndroidUtil {

    /** The app's versionCode, 0 when it cannot be read. */
    public static int getVersionCode() {
        Context context = WTKApp.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}

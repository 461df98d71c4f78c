/*
 * Checks whether the device can show picture-in-picture and whether this app may use it. When the
 * app may not, it sends the user to the system settings page for the app.
 */
package com.ralrovio.alivcplayer.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

/**
 * 画中画支持与权限
 */
public class PipPermissionUtil {

    /**
     * Picture-in-picture needs API 26 and the system feature.
     */
    public static boolean isSupportPipMode(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    /**
     * True when the user allows picture-in-picture for this app. Otherwise the system page where
     * it is switched on is opened and false is returned.
     */
    public static boolean setPipPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Without an AppOpsManager the app counts as allowed.
        int mode = appOps == null ? AppOpsManager.MODE_ALLOWED : appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), context.getPackageName());
        if (mode == AppOpsManager.MODE_ALLOWED) {
            return true;
        }
        Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS",
                Uri.parse("package:" + context.getPackageName()));
        // The flag lets the page start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A failure to open the page is ignored, and the call still returns false.
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
        return false;
    }
}

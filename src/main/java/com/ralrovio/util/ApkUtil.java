/*
 * Reads the installed package's version code and version name through the application context from
 * WTKApp, and starts GetApkInfoService either with no extras or with an UpdateBean under the key
 * "version". downloadApk also posts a progress notification at 0% and shows a toast, so the user
 * sees that a background download has begun. The methods share no state and can be called in any
 * order.
 */
package com.ralrovio.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationCompat;

import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.business.upgrade.GetApkInfoService;
import com.ralrovio.data.bean.UpdateBean;

import es.dmoral.toasty.Toasty;

/**
 * Apk工具类
 */
public class ApkUtil {

    /**
     * 得到当前Apk版本号
     *
     * @return 版本号
     */
    public static int getVersionCode() {
        // Fallback of 1 is returned when the package lookup throws, so callers always get a usable
        // number.
        int versionCode = 1;
        try {
            PackageManager pm = WTKApp.getAppContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(WTKApp.getAppContext().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 得到版本名称
     *
     * @return 版本名称
     */
    public static String getVersion() {
        try {
            PackageManager manager = WTKApp.getAppContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(WTKApp.getAppContext().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string, not null, signals that the version name could not be read.
            return "";
        }
    }

    /**
     * 获得软件更新的信息
     */
    public static void getUpdateInfo(Context context) {
        Intent intent = new Intent(context, GetApkInfoService.class);
        // The same service is started here without extras; only downloadApk attaches an UpdateBean
        // under "version".
        context.startService(intent);
    }

    public static void downloadApk(UpdateBean info, Context context) {
        Intent intent = new Intent(context, GetApkInfoService.class);
        // Intent.putExtra accepts an object only as Serializable or Parcelable, so UpdateBean must
        // be one of those.
        intent.putExtra("version", info);
        context.startService(intent);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle("下载中");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentText("正在下载(" + 0 + "%)...");
        // Max 100, current 0, determinate, so later updates can express progress as a plain
        // percentage.
        builder.setProgress(100, 0, false);
        Notification mNotification = builder.build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again with id 12345 replaces this notification rather than adding a second one.
        manager.notify(12345, mNotification);

        Toasty.normal(context, "后台更新并自动安装...").show();

    }

}

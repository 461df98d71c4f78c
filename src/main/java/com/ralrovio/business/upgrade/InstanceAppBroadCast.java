/*
 * Receives a broadcast and relays its "apkPath" string extra to the default EventBus as an
 * InstallMessage, leaving any further handling to that event's subscribers.
 */
package com.ralrovio.business.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrovio.data.event.InstallMessage;

import org.greenrobot.eventbus.EventBus;

public class InstanceAppBroadCast extends BroadcastReceiver {

    private static final String TAG = "InstanceAppBroadCast";

    public static final String DOWNLOAD_PROGRESS_UPDATE = "DOWNLOAD_PROGRESS_UPDATE";
    public static final String DOWNLOAD_FILE_SIZE = "DOWNLOAD_FILE_SIZE";
    public static final String DOWNLOAD_FILE_PERCENT = "DOWNLOAD_FILE_PERCENT";

    @Override
    public void onReceive(Context context, Intent intent) {
        // getStringExtra returns null when the extra is absent, and that null is passed on inside
        // the posted message unchanged.
        String apkPath = intent.getStringExtra("apkPath");
        EventBus.getDefault().post(new InstallMessage(apkPath));
    }
}

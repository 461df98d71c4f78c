// Stand-in for the Aliyun push SDK PushServiceFactory: a local push service without network. register() answers
// onSuccess with a device id made on this device (a UUID kept in SharedPreferences); the channel switch is kept
// there too and reported by checkPushChannelStatus as "on"/"off". Callbacks run on the caller's thread.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static final LocalPushService SERVICE = new LocalPushService();

    public static void init(PushInitConfig config) {
        if (config != null && config.application != null) {
            SERVICE.attach(config.application);
            anet.channel.util.Utils.context = config.application;
        }
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class LocalPushService implements CloudPushService {
        private SharedPreferences prefs;
        private String deviceId;
        private boolean channelOn = true;

        synchronized void attach(Context context) {
            prefs = context.getApplicationContext().getSharedPreferences("stand_in_push", Context.MODE_PRIVATE);
            deviceId = prefs.getString("device_id", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", deviceId).apply();
            }
            channelOn = prefs.getBoolean("channel_on", true);
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            if (prefs == null && context != null) attach(context);
            if (callback != null) callback.onSuccess(getDeviceId());
        }

        @Override
        public synchronized String getDeviceId() {
            if (deviceId == null) deviceId = UUID.randomUUID().toString().replace("-", "");
            return deviceId;
        }

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            setChannel(true, callback);
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            setChannel(false, callback);
        }

        private synchronized void setChannel(boolean on, CommonCallback callback) {
            channelOn = on;
            if (prefs != null) prefs.edit().putBoolean("channel_on", on).apply();
            if (callback != null) callback.onSuccess(on ? "on" : "off");
        }

        @Override
        public void checkPushChannelStatus(CommonCallback callback) {
            if (callback != null) callback.onSuccess(channelOn ? "on" : "off");
        }
    }
}

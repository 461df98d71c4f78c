// Stand-in for the Aliyun push SDK MessageReceiver: the callbacks an app overrides. No push channel exists here,
// so nothing is delivered to onReceive; callers (or tests) may call the callbacks directly.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    public void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationRemoved(Context context, String messageId) {
    }
}

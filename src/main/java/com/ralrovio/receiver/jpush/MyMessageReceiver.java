/*
 * Handles Alibaba push SDK callbacks. Notification extras that arrive while the app runs are
 * parsed into a JPushBean, plain messages are only logged, and a tapped notification is forwarded
 * as its raw extras string to PopupPushActivity, which decides where to go.
 */
package com.ralrovio.receiver.jpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;

import java.util.Map;

public class MyMessageReceiver extends MessageReceiver {
    public static final String REC_TAG="MyMessageReceiver====";

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {

        if (extraMap != null) {
            processCustomMessage(extraMap);
        }

    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i(REC_TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {

    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }


    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        //处理推送通知
        Intent intent = new Intent(context, PopupPushActivity.class);
        intent.putExtra("extraMap", extraMap);
        // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TOP removes
        // any activities that sit above an existing PopupPushActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
    }

    private void processCustomMessage(Map<String, String> extras) {
        // The map goes to JSON and back so that Gson can fill the bean's fields by key; a
        // non-numeric value for an int field throws here.
        String s = new Gson().toJson(extras);
        JPushBean bean = new Gson().fromJson(s, JPushBean.class);
    }
}

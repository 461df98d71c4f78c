// Stand-in for the Aliyun push SDK CloudPushService: the members the app calls.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    String getDeviceId();

    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);

    /** Answers "on" or "off". */
    void checkPushChannelStatus(CommonCallback callback);
}

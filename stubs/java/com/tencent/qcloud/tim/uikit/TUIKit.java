// Stand-in for the app's customised TUIKit module: entry point holding the configs; the IM transport needs no SDK init.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private static int sdkAppId;

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public static void init(Context context, int appId, TUIKitConfigs configs) {
        TUIKitImpl.initAppContext(context);
        sdkAppId = appId;
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }

    public static Context getAppContext() {
        return TUIKitImpl.getAppContext();
    }
}

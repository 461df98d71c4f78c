// Stand-in for the app's customised TUIKit module: keeps the application context (used by ToastUtil).
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

public class TUIKitImpl {
    private static Context appContext;

    public static void initAppContext(Context context) {
        if (context != null) appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}

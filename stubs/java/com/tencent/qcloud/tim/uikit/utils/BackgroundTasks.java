// Stand-in for the app's customised TUIKit module: runs work on the main thread.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;

public class BackgroundTasks {
    private static BackgroundTasks instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized void initInstance() {
        if (instance == null) instance = new BackgroundTasks();
    }

    public static synchronized BackgroundTasks getInstance() {
        initInstance();
        return instance;
    }

    public void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else handler.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }
}

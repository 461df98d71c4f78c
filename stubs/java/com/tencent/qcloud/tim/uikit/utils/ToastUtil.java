// Stand-in for the app's customised TUIKit module: shows a toast on the main thread, replacing the previous one.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKitImpl;

public class ToastUtil {
    private static Toast toast;

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        BackgroundTasks.getInstance().runOnUiThread(() -> {
            Context context = TUIKitImpl.getAppContext();
            if (context == null) return;
            if (toast != null) toast.cancel();
            toast = Toast.makeText(context, message, duration);
            toast.show();
        });
    }
}

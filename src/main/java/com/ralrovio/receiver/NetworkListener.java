/*
 * Reacts to connectivity-change broadcasts. Whenever the mobile network is connected, it shows a
 * blocking prompt built from the receiver's context, asking the user to turn off Wi-Fi and turn on
 * mobile data.
 */
package com.ralrovio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.ralrovio.R;

//网络监听类
public class NetworkListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        String action = intent.getAction();
        // Only the connectivity-change action is handled, so the receiver must be registered for
        // it; any other action is ignored.
        if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            // A mobile connection alone triggers the prompt, whatever the Wi-Fi state, and each
            // matching broadcast builds and shows a new dialog.
            if (network != null && network.isConnected()) {
                switchNetwork(context);
            }

            if (wifi.isConnected()) {
            }
            if (!((network != null && network.isConnected()) | wifi.isConnected())) {

            }

        }
    }

    private void switchNetwork(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AdDialogTheme);
        builder.setTitle("提示");
        builder.setMessage("请关闭wifi，打开移动网络");
        // Not cancelable, so Back or a tap outside cannot close it; only the OK button closes it,
        // since AlertDialog buttons dismiss the dialog by default.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        AlertDialog dialog = builder.create();
        // An overlay window type lets the dialog appear from a receiver context that has no
        // activity window.
        dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // The overlay permission is not granted; the dialog cannot be shown.
        }
    }
}

/*
 * The receiver registers and unregisters itself through the given context. On each connectivity
 * broadcast it recomputes the state from the active network, writes it to the shared static field
 * and passes the same value to the listener, if one is set. Until the first broadcast, readers of
 * that field see the value stored at registration.
 */
package com.ralrovio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralrovio.util.ConstantConfig;

/**
 * Follows connectivity changes while registered: stores the network type in
 * ConstantConfig.NetworkState (-1 none, 0 mobile, 1 wifi) and tells the listener.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    private INetBroadcastReceiverListener listener;

    public void setListener(INetBroadcastReceiverListener listener) {
        this.listener = listener;
    }

    /** Starts following changes; the current state is stored at once. */
    public void registerNetwork(Context context) {
        // Stored before registering, so readers have a value even if no broadcast arrives.
        ConstantConfig.NetworkState = getNetWorkState(context);
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterNetwork(Context context) {
        // Unregistering a receiver that was not registered with this context throws
        // IllegalArgumentException, so each call must pair with a registerNetwork.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConstantConfig.NetworkState = getNetWorkState(context);
        if (listener != null) {
            listener.onNetWorkType(ConstantConfig.NetworkState);
        }
    }

    private static int getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than wifi, such as ethernet, is reported as NETWORK_MOBILE (0).
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}

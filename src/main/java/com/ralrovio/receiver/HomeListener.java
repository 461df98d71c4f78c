/*
 * Registers a receiver for the close-system-dialogs broadcast and maps its reason extra to the two
 * callbacks; any other reason is ignored. Repeated startWatch or stopWatch calls do nothing until
 * the watching flag changes.
 */
package com.ralrovio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells when the Home key (short press) or the recent-apps key (long Home press) is pressed,
 * between startWatch and stopWatch.
 */
public class HomeListener {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    private final Context mContext;
    private final IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener mListener;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no listener set, the broadcast is dropped, so a listener set later does not
            // hear earlier presses.
            if (mListener == null || !Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                return;
            }
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                mListener.onHomePressed();
            } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                mListener.onHomeLongPressed();
            }
        }
    };
    /**
     * Guards both calls, because unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    private boolean watching;

    public HomeListener(Context context) {
        // The same context registers and unregisters the receiver.
        mContext = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
    }

    public void startWatch() {
        if (!watching) {
            mContext.registerReceiver(mReceiver, mFilter);
            watching = true;
        }
    }

    public void stopWatch() {
        if (watching) {
            mContext.unregisterReceiver(mReceiver);
            watching = false;
        }
    }

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }
}

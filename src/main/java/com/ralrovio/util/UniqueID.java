package com.ralrovio.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A stable id for this device, sent with logins.
 */
public class UniqueID {

    private static final String KEY = "unique_device_id";

    /** ANDROID_ID when the system gives one; otherwise a random id made once and kept in preferences. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = SharedPrefsUtils.getStringPreference(context, KEY);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SharedPrefsUtils.setStringPreference(context, KEY, id);
        }
        return id;
    }
}

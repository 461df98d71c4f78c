/*
 * Thin wrappers over the default SharedPreferences for the given context: each getter returns the
 * stored value or the supplied default, and each setter writes one key with commit and returns
 * whether the write reached storage.
 */
package com.ralrovio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes values in the app's default SharedPreferences file.
 */
public class SharedPrefsUtils {

    private static SharedPreferences prefs(Context context) {
        // The lookup is repeated on every call, but the framework hands back the same cached
        // instance per file, so a value written by one call is seen by the next.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Returns null when the key was never stored. */
    public static String getStringPreference(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static boolean setStringPreference(Context context, String key, String value) {
        // commit writes synchronously on the calling thread and returns false when the write
        // fails, which lets callers check the result.
        return prefs(context).edit().putString(key, value).commit();
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static boolean setBooleanPreference(Context context, String key, boolean value) {
        return prefs(context).edit().putBoolean(key, value).commit();
    }

    public static float getFloatPreference(Context context, String key, float defaultValue) {
        // Reading a key that was stored with another type, such as an int under this key, throws
        // ClassCastException.
        return prefs(context).getFloat(key, defaultValue);
    }

    public static boolean setFloatPreference(Context context, String key, float value) {
        return prefs(context).edit().putFloat(key, value).commit();
    }

    public static int getIntegerPreference(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static boolean setIntegerPreference(Context context, String key, int value) {
        return prefs(context).edit().putInt(key, value).commit();
    }
}

/*
 * Makes Robolectric's package manager report com.tencent.mm as installed and registers this
 * provider under the authority com.tencent.mm.sdk.comm.provider. Queries sent there are captured
 * as text instead of reaching nothing. install must run before the code under test makes its
 * queries, and it empties CALLS first. Each query adds one entry, and last searches the entries
 * from the end.
 */
package com.ralrovio.business.welfare;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test stand-in for the WeChat app: an installed com.tencent.mm whose OpenSDK provider records what the served
 * OpenSDK asks of it (e.g. "launchWXMiniprogram [appId, userName, path, type, ...]").
 */
public class WeChatStandIn extends ContentProvider {
    /**
     * Static, so it is shared across instances and tests, and only install clears it. Each entry
     * is the URI's last path segment, a space, and Arrays.toString of the selection args.
     */
    public static final List<String> CALLS = new ArrayList<>();

    public static void install() {
        CALLS.clear();
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.tencent.mm";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
        Robolectric.setupContentProvider(WeChatStandIn.class, "com.tencent.mm.sdk.comm.provider");
    }

    /** The last call to the given provider path, e.g. "launchWXMiniprogram", or null. */
    public static String last(String path) {
        // Scans backwards so the newest match wins. Matching the path plus a space keeps
        // last("launch") from matching an entry such as "launchWXMiniprogram [...]".
        for (int i = CALLS.size() - 1; i >= 0; i--) if (CALLS.get(i).startsWith(path + " ")) return CALLS.get(i);
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        CALLS.add(uri.getLastPathSegment() + " " + Arrays.toString(selectionArgs));
        // Records the call, then returns null, so the caller gets no cursor.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

/*
 * Static helpers that each do one thing on an Android framework object: build a fresh instance,
 * read the root window insets of a drawer layout, or assign one field on a bitmap-decoding options
 * object or an editor info object. The methods share no state and may be called in any order.
 * Overloads named m differ only in parameter types, so m_3 and m$1 use separate names because
 * their signatures would clash with an existing m.
 */
package com.alipay.sdk.apimodel;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.PlaybackParams;
import android.media.session.MediaSessionManager;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Map;

public final /* synthetic */ class b$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ Notification.DecoratedMediaCustomViewStyle m() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static /* synthetic */ PlaybackParams m_3() {
        return new PlaybackParams();
    }

    /**
     * The package name, pid and uid are passed to the constructor unchanged and in the same order.
     */
    public static /* synthetic */ MediaSessionManager.RemoteUserInfo m(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static /* synthetic */ WindowInsets m(DrawerLayout drawerLayout) {
        // Inherited from View; the framework returns null here while the layout is not attached to
        // a window.
        return drawerLayout.getRootWindowInsets();
    }

    public static /* synthetic */ AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static /* synthetic */ void m(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    public static /* synthetic */ void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * The caller's array is stored by reference, so later changes to it are seen through the
     * editor info.
     */
    public static /* synthetic */ void m(EditorInfo editorInfo, String[] mimeTypes) {
        editorInfo.contentMimeTypes = mimeTypes;
    }

    /**
     * Unlike the overload taking the same types, which sets the requested input color space, this
     * one writes the output color space field.
     */
    public static /* synthetic */ void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }
}

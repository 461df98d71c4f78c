/*
 * Bridge that FrgWebView exposes to page scripts as "js". Methods marked @JavascriptInterface run
 * on a WebView thread, not the UI thread, so each one posts its work via runOnUiThread.
 * selectedPlatformId stores the page's chosen platform, which FrgWebView reads on its next URL
 * build or appInfo push.
 */
package com.ralrovio.business.find.web;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.ralrovio.wxapi.WXShareUtil;

public class WelfareJs {

    public static final String SP_NAME = "sp_name_last_platform_id";
    public static final String KEY_WELFARE = "key_welfare";

    private final Activity mActivity;

    public WelfareJs(Activity activity) {
        this.mActivity = activity;
    }

    @JavascriptInterface
    public void pushWXMiniProgram(String path) {
        // Calls arriving after the activity starts finishing, or with an empty path, are dropped.
        if (mActivity == null || mActivity.isFinishing() || TextUtils.isEmpty(path)) {
            return;
        }
        mActivity.runOnUiThread(() -> WXShareUtil.jumpWexMiniProgram(mActivity, path, "YOUR_MINI_PROGRAM_ID"));
    }

    @JavascriptInterface
    public void selectedPlatformId(String planfromId) {
        if (mActivity == null || mActivity.isFinishing() || TextUtils.isEmpty(planfromId)) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            int platformId;
            try {
                // Trimmed before parsing, so " 7 " stores 7; non-numeric text or values of 0 or
                // less are ignored.
                platformId = Integer.parseInt(planfromId.trim());
            } catch (NumberFormatException e) {
                return;
            }
            if (platformId <= 0) {
                return;
            }
            mActivity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putInt(KEY_WELFARE, platformId)
                    .apply();
        });
    }
}

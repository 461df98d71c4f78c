// Stand-in for the Aliyun push SDK AndroidPopupActivity: the activity vendor-channel notifications open.
// No vendor channel exists here, so onSysNoticeOpened is only called by subclasses or tests.
package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}

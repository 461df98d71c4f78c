/*
 * Declares an IntentService whose constructor names its worker thread "GetApkInfoService" and
 * takes the shared HttpService from the AppClient singleton once per instance. It also carries a
 * broadcast action string.
 */
package com.ralrovio.business.upgrade;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.ralrovio.data.bean.UpdateBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

public class GetApkInfoService extends IntentService {

    private static final String TAG = "GetApkInfoService";
    private final HttpService httpService;
    public String broadCastAction = "com.ralrovio.instance.app";

    public GetApkInfoService() {
        super("GetApkInfoService");
        this.httpService = AppClient.getInstance().getHttpService();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
    }

    private void downApk(UpdateBean bean) {
    }
}

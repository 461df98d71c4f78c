/*
 * Handles the intent WeChat delivers after a payment. The shared API from WTKApp, or a fresh one
 * for APP_ID, parses it and calls back onReq or onResp; these turn the result into an EventBus
 * post for the screen that started the payment and close the activity. Only pay responses post an
 * event.
 */
package com.ralrovio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralrovio.WTKApp;
import com.ralrovio.data.event.PayWxErrorEvent;
import com.ralrovio.data.event.PayWxSuccessEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay's result screen: posts PayWxSuccessEvent when the payment went through and
 * PayWxErrorEvent otherwise (failed or cancelled), then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WTKApp.getIwxapi() != null ? WTKApp.getIwxapi() : WXAPIFactory.createWXAPI(this, WTKApp.APP_ID, false);
        // When the intent is not a WeChat callback, no handler will run, so the screen closes
        // here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // For a reused activity, the new intent replaces the old one and is parsed the same way.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types post nothing but still close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new PayWxSuccessEvent());
            } else {
                EventBus.getDefault().post(new PayWxErrorEvent());
            }
        }
        finish();
    }
}

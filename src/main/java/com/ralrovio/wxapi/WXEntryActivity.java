package com.ralrovio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.ralrovio.WTKApp;
import com.ralrovio.data.event.ShareSuccessMessage;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen for sign-in and sharing. A successful sign-in posts the SendAuth.Resp
 * (screens subscribe to BaseResp and read its code); a successful share posts
 * ShareSuccessMessage. The screen closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WTKApp.getIwxapi() != null ? WTKApp.getIwxapi() : WXAPIFactory.createWXAPI(this, WTKApp.APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                EventBus.getDefault().post(resp);
            } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                EventBus.getDefault().post(new ShareSuccessMessage());
            }
        }
        finish();
    }

    /** PNG bytes of the bitmap, for a message thumbnail; the bitmap is recycled when asked. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /** A unique transaction id for a WeChat request, e.g. "Req1700000000000". */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}

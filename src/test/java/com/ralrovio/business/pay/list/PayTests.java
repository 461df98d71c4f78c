package com.ralrovio.business.pay.list;

import android.os.Bundle;

import com.ralrovio.AppTest;
import com.ralrovio.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** What the pay tests share (a helper class, so using it starts no other test class's server). */
public final class PayTests {
    private PayTests() {
    }

    /** WeChat's reply to a pay request, sent to the app's WXPayEntryActivity as WeChat sends it. */
    static void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = b;
        args.content = "weixin://sendresp?appid=wx_standin";
        args.token = "com.tencent.mm.openapi.token";
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Robolectric.buildActivity(WXPayEntryActivity.class, AppTest.nextStarted()).setup();
    }
}

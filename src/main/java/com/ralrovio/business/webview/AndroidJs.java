/*
 * Bridge object exposed to a WebView's JavaScript. It lets page scripts close the page, handle an
 * expired token, start WeChat login, open a WeChat mini program and launch further web pages.
 * Bridge calls do not arrive on the UI thread, so each method that does work moves to it through
 * runOnUiThread. For every cast to succeed, the context passed in must be an Activity.
 */
package com.ralrovio.business.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ralrovio.WTKApp;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.AndroidJsGfBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.LoginOutMessage;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.wxapi.WXShareUtil;

import org.greenrobot.eventbus.EventBus;

public class AndroidJs {

    private Context mContext;

    public AndroidJs(Context context) {
        this.mContext = context;
    }

    @JavascriptInterface
    public void goBack() {
        ((Activity) mContext).runOnUiThread(()
                -> ((Activity) mContext).finish());
    }

    /**
     * Clears the stored token and user, posts a logout event on the default EventBus, then opens
     * the login screen and closes this page.
     */
    @JavascriptInterface
    public void tokenInvalid() {

        ((Activity) mContext).runOnUiThread(()
                -> {
            // Empty strings, not removal, mark the logged-out state, which matches the
            // TextUtils.isEmpty token check in targetFun.
            SharedPrefsUtils.setStringPreference(mContext, Constant.token,"");
            SharedPrefsUtils.setStringPreference(mContext, Constant.loginUser,"");

            EventBus.getDefault().post(new LoginOutMessage());

            JumpUtils.jumpActivity(mContext, LoginActivity.class);
            ((Activity) mContext).finish();
        });
    }

    @JavascriptInterface
    public void wechatAuthorization() {

        ((Activity) mContext).runOnUiThread(()
                ->  {
            // If the WeChat app is not installed, a toast is shown and no request is sent.
            if (!WTKApp.getIwxapi().isWXAppInstalled()) {
                ToastUtils.showToast(mContext,"您未安装微信，请先安装再重试!");
                return;
            }

            // The request asks for the snsapi_userinfo scope and carries a fixed state value.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wtk";
            WTKApp.getIwxapi().sendReq(req);
        });
    }

    @JavascriptInterface
    public void payCallback(String out_trade_no) {
    }

    @JavascriptInterface
    public void goService(String path){
        ((Activity) mContext).runOnUiThread(()
                ->  WXShareUtil.jumpWexMiniProgram(mContext,path,"gh_000000000000")
        );
    }
    /**
     * Parses a JSON message from the page and acts on its type. "surmise" and "evaluation" open a
     * new web page for the message's datatype with flag 3, while the other listed types leave the
     * screen unchanged.
     */
    @JavascriptInterface
    public void getEstimateInteractionData(String jsonData){
        ((Activity) mContext).runOnUiThread(()
                ->  {

                    // Empty input and a parse that yields no object both end here without any
                    // action.
                    if (!TextUtils.isEmpty(jsonData)){
                        AndroidJsGfBean bean = new Gson().fromJson(jsonData,AndroidJsGfBean.class);
                        if (bean != null){

                            switch (bean.getType()){
                                case "surmise"://预测分数(包括专业和排名)
                                    Bundle bundle = new Bundle();
                                    // The datatype goes both into the page's query string and into
                                    // the jump call.
                                    bundle.putString("url", "https://www.quizsite.example/h5/evaluation/surmise.html?datatype="+bean.getDatatype());
                                    bundle.putInt("flag",3);
                                    JumpUtils.jumpActivityProject(mContext, X5WebViewActivity.class, bundle, bean.getDatatype(), "0");


                                    break;
                                case "surmiseinfo":
                                    bean.getSurmise();

                                    break;
                                case "evaluation"://首页评估页面
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("url", "https://www.quizsite.example/h5/evaluation/evaluation.html?datatype="+bean.getDatatype());
                                    bundle1.putInt("flag",3);
                                    JumpUtils.jumpActivityProject(mContext, X5WebViewActivity.class, bundle1, bean.getDatatype(), "0");


                                    break;
                                case "evaluationinfo":
                                    break;
                                case "comment":
                                    break;
                            }
                        }
                    }

                }
        );
    }

    /**
     * Only "get" has an action. Without a stored token, it opens login and returns before the
     * finish below, so the page stays open. With a token, it reads the stored user and opens the
     * mini program with that user's id. Every other path, including an empty or unknown type,
     * closes this page.
     */
    @JavascriptInterface
    public void targetFun(String type) {
        ((Activity) mContext).runOnUiThread(()
                -> {
            if (!TextUtils.isEmpty(type)) {
                 if (TextUtils.equals(type, "get")){//需要登录才能进入的页面

                     if (TextUtils.isEmpty(SharedPrefsUtils.getStringPreference(mContext,Constant.token))){
                         JumpUtils.jumpActivity(mContext, LoginActivity.class);
                         return;
                     }

                     String json = SharedPrefsUtils.getStringPreference(mContext, Constant.loginUser);
                     // If the stored user JSON parses to nothing, the jump is skipped but the page
                     // still closes.
                     UserBean bean = new Gson().fromJson(json,UserBean.class);
                     if (bean != null){
                         String url = "pages/develop/pages/service/service?user_id="+bean.getId();
                         WXShareUtil.jumpWexMiniProgram(mContext,url,"gh_000000000000");
                     }

                 }

            }
            ((Activity) mContext).finish();
        });
    }


}

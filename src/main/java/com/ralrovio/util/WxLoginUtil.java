/*
 * Both HTTP GETs run in sequence inside one callable on the io scheduler, the second using
 * access_token and openid parsed from the first reply, and the second body is parsed into
 * WxUserInfoBean. The progress hud is shown as soon as the constructor runs and dismissed on both
 * success and error, while onWxResponse is called only on success. The subscription is not kept,
 * so the work cannot be cancelled once constructed.
 */
package com.ralrovio.util;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.ralrovio.WTKApp;
import com.ralrovio.data.bean.WxUserInfoBean;
import com.ralrovio.data.http.interceptor.BaseUrlInterceptor;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Turns a WeChat sign-in code into the WeChat user: the code is exchanged for an access token,
 * then the user info is fetched. The listener hears progress and the result on the main thread.
 */
public class WxLoginUtil {

    private static final String ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    private static final String USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo";

    public WxLoginUtil(String code, OnWxResponseListener listener) {
        listener.onShowProgressHud();
        // A new client is built for each login, with BaseUrlInterceptor in its chain.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new BaseUrlInterceptor()).build();
        Observable.fromCallable(() -> {
                    // getString throws JSONException when the reply lacks access_token or openid,
                    // as an error reply would, and that exception reaches the error branch below.
                    JSONObject token = new JSONObject(get(client, HttpUrl.get(ACCESS_TOKEN_URL).newBuilder()
                            .addQueryParameter("appid", WTKApp.APP_ID)
                            .addQueryParameter("secret", WTKApp.APP_SECRET)
                            .addQueryParameter("code", code)
                            .addQueryParameter("grant_type", "authorization_code")
                            .build()));
                    String userInfo = get(client, HttpUrl.get(USER_INFO_URL).newBuilder()
                            .addQueryParameter("access_token", token.getString("access_token"))
                            .addQueryParameter("openid", token.getString("openid"))
                            .build());
                    // Gson returns null for an empty body, and fromCallable turns a null result
                    // into a NullPointerException delivered to the error branch instead of an
                    // item.
                    return new Gson().fromJson(userInfo, WxUserInfoBean.class);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    listener.onDismissProgressHud();
                    listener.onWxResponse(bean);
                }, throwable -> {
                    XLog.e("WxLoginUtil==" + throwable);
                    listener.onDismissProgressHud();
                });
    }

    private static String get(OkHttpClient client, HttpUrl url) throws IOException {
        // try-with-resources closes the response, and its body, on every path, including when the
        // IOException below is thrown.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status or a missing body becomes an IOException naming code and path, for
            // example "HTTP 400 /sns/userinfo", so it ends in the error branch.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " " + url.encodedPath());
            }
            return response.body().string();
        }
    }

    public interface OnWxResponseListener {
        void onShowProgressHud();

        void onDismissProgressHud();

        void onWxResponse(WxUserInfoBean bean);
    }
}

/*
 * Shows a web page in an X5WebView and keeps it in sync with the app's state. The page URL is
 * built from the platform id stored by WelfareJs, the logged-in user id, the status-bar height in
 * dp and the night-mode flag. The same values are pushed to the page as a JavaScript message after
 * each page finishes loading, on resume and on a night-mode change. Login and logout events
 * rebuild the URL and reload only when it differs from lastLoadUrl. A floating customer-service
 * panel offers a phone dial and a WeChat mini program entry.
 */
package com.ralrovio.business.find.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.PhoneAndQrcode;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.ChangeNightModeEvent;
import com.ralrovio.data.event.LoginMessage;
import com.ralrovio.data.event.LoginOut412Message;
import com.ralrovio.data.event.LoginOutMessage;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.interceptor.BaseUrlInterceptor;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.X5WebView;
import com.ralrovio.wxapi.WXShareUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrgWebView extends BaseViewStubFragment {

    private X5WebView webviewX5;

    private View viewKfList;
    private ImageView ivGongJu;
    private TextView tvGongJu;
    private boolean isExpansionTool;
    /**
     * Cached after the first successful fetch in getPhone, so later dial taps skip the network.
     */
    private String customer_service_number;
    /**
     * URL last passed to loadUrl; reloadIfUrlChanged compares against it and the link filter takes
     * its host as the in-app host.
     */
    private String lastLoadUrl;

    public static FrgWebView getInstance() {
        return new FrgWebView();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_webview;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View rootView, Bundle savedInstanceState) {
        viewKfList = rootView.findViewById(R.id.view_kf_list);
        ivGongJu = rootView.findViewById(R.id.iv_gong_ju);
        tvGongJu = rootView.findViewById(R.id.tv_gong_ju);
        rootView.findViewById(R.id.view_kf).setOnClickListener(this::onClick);
        rootView.findViewById(R.id.tv_kf_dh).setOnClickListener(this::onClick);
        rootView.findViewById(R.id.tv_kf_wx).setOnClickListener(this::onClick);
        // EventBus rejects registering the same subscriber twice, so check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        webviewX5 = rootView.findViewById(R.id.webview_x5);
        // Added before the first loadUrl so page scripts can reach WelfareJs as window.js from the
        // start.
        webviewX5.addJavascriptInterface(new WelfareJs(getActivity()), "js");
        lastLoadUrl = buildUrl();
        webviewX5.loadUrl(lastLoadUrl);
        webviewX5.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // A link stays in this WebView only if it is http(s) and, after
                    // BaseUrlInterceptor.rewrite, has the same host as lastLoadUrl; any other host
                    // or scheme is handed to an external ACTION_VIEW activity.
                    if ((url.startsWith("http:") || url.startsWith("https:"))
                            && TextUtils.equals(Uri.parse(BaseUrlInterceptor.rewrite(url)).getHost(),
                            Uri.parse(BaseUrlInterceptor.rewrite(lastLoadUrl)).getHost())) {
                        view.loadUrl(url);
                        return true;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    // A link no activity can handle just ends here; true is still returned, so the
                    // WebView never loads such a URL itself.
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, including in-site navigation, so each page gets
                // appInfo.
                pushAppInfo();
            }
        });
    }

    /**
     * The separator starts as '?' and becomes '&' after the first parameter; safeTop is always
     * added. Example: platform 3, logged out, 24 dp, light theme gives
     * "...?platform=3&safeTop=24&tabBarHeight=0&darkMode=0".
     */
    private String buildUrl() {
        StringBuilder url = new StringBuilder("https://welfare.example/online_share1114.html");
        char separator = '?';
        SharedPreferences sp = getContext().getSharedPreferences(WelfareJs.SP_NAME, Context.MODE_PRIVATE);
        // 0 means nothing stored, since WelfareJs only ever writes positive ids.
        int platformId = sp.getInt(WelfareJs.KEY_WELFARE, 0);
        if (platformId > 0) {
            url.append(separator).append("platform=").append(platformId);
            separator = '&';
        }
        if (LoginUtil.isLogin()) {
            UserBean user = LoginUtil.getUserBean();
            if (user != null && !TextUtils.isEmpty(user.getId())) {
                url.append(separator).append("userId=").append(user.getId());
                separator = '&';
            }
        }
        url.append(separator).append("safeTop=").append(getSafeTopDp())
                .append("&tabBarHeight=0")
                .append("&darkMode=").append(getNightMode() ? 1 : 0);
        return url.toString();
    }

    /**
     * Status-bar height in dp: the system dimen first, then ScreenUtils, else 0 (also 0 when
     * detached). Example: 72 px at density 3.0 rounds to 24.
     */
    private int getSafeTopDp() {
        Context context = getContext();
        if (context == null) {
            return 0;
        }

        int heightPx = 0;
        @SuppressLint("InternalInsetResource") int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            heightPx = context.getResources().getDimensionPixelSize(resourceId);
        }
        if (heightPx <= 0) {
            heightPx = ScreenUtils.getStatusHeight(context);
        }
        if (heightPx <= 0) {
            return 0;
        }

        float density = context.getResources().getDisplayMetrics().density;
        // Guards against dividing by a zero density.
        return density > 0 ? Math.round(heightPx / density) : 0;
    }

    private void pushAppInfo() {
        if (webviewX5 == null) {
            return;
        }
        // Mirrors buildUrl's values as JSON, but darkMode is a boolean here rather than 1/0,
        // userId is a quoted string and currentPlatformId a number.
        StringBuilder json = new StringBuilder()
                .append("{")
                .append("\"type\":\"event\",")
                .append("\"name\":\"appInfo\",")
                .append("\"data\":{")
                .append("\"webView\":{")
                .append("\"safeTop\":").append(getSafeTopDp()).append(",")
                .append("\"tabBarHeight\":0")
                .append("},")
                .append("\"device\":{")
                .append("\"darkMode\":").append(getNightMode() ? "true" : "false")
                .append("}");

        if (LoginUtil.isLogin()) {
            UserBean user = LoginUtil.getUserBean();
            if (user != null && !TextUtils.isEmpty(user.getId())) {
                json.append(",\"userId\":\"").append(user.getId()).append("\"");
            }
        }

        SharedPreferences sp = getContext().getSharedPreferences(WelfareJs.SP_NAME, Context.MODE_PRIVATE);
        int platformId = sp.getInt(WelfareJs.KEY_WELFARE, 0);
        if (platformId > 0) {
            json.append(",\"currentPlatformId\":").append(platformId);
        }
        json.append("}}");
        // The window.WKT_H5 check keeps the script from throwing on pages that do not define the
        // bridge.
        String script = "window.WKT_H5 && window.WKT_H5.onNativeMessage(" + json + ")";
        webviewX5.evaluateJavascript(script, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resends appInfo each time the fragment comes back to the front.
        pushAppInfo();
    }

    /**
     * Skips reloading when the rebuilt URL is unchanged, for example on a login event that leaves
     * the user id the same; a platform id saved by WelfareJs since the last load also counts as a
     * change.
     */
    private void reloadIfUrlChanged() {
        if (webviewX5 == null) {
            return;
        }
        String url = buildUrl();
        if (TextUtils.equals(url, lastLoadUrl)) {
            return;
        }
        lastLoadUrl = url;
        webviewX5.loadUrl(url);
    }

    /**
     * Main-thread delivery is needed because the handlers touch the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginMessage message) {
        reloadIfUrlChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(LoginOutMessage message) {
        reloadIfUrlChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut412Event(LoginOut412Message message) {
        reloadIfUrlChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightModeEvent(ChangeNightModeEvent event) {
        // A theme change reaches the page only through the message; the URL is not reloaded.
        pushAppInfo();
    }

    /**
     * Dials the cached number if there is one. Otherwise it reads the logged-in user JSON, fetches
     * the number with qrcode(userId) on the IO scheduler and handles the result on the main
     * thread.
     */
    private void getPhone() {
        if (!TextUtils.isEmpty(customer_service_number)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customer_service_number));
            getContext().startActivity(intent);
            return;
        }
        String json = SharedPrefsUtils.getStringPreference(getContext(), Constant.loginUser);
        UserBean userBean = new Gson().fromJson(json, UserBean.class);
        // Gson yields null for a null or empty string, so with no stored user nothing happens.
        if (userBean == null) {
            return;
        }
        AppClient.getInstance().getHttpService().qrcode(userBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<PhoneAndQrcode>() {
                    @Override
                    public void onNext(PhoneAndQrcode paq) {
                        // Cached even when empty, so an empty reply is fetched again on the next
                        // tap; an error also leaves the cache empty.
                        customer_service_number = paq.getPhone();
                        if (TextUtils.isEmpty(customer_service_number)) {
                            ToastUtils.showToast(getActivity(), "电话不存在");
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customer_service_number));
                            getContext().startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getActivity(), "获取电话失败");
                    }
                });
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.view_kf) {
            // Logged-out users are sent to login instead of opening the panel.
            if (!LoginUtil.isLogin(getActivity())) {
                JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
                return;
            }
            // Each tap flips the panel and swaps the label and icon to match.
            isExpansionTool = !isExpansionTool;
            if (isExpansionTool) {
                viewKfList.setVisibility(View.VISIBLE);
                tvGongJu.setText("收起");
                ivGongJu.setImageResource(R.drawable.ima_bf_sq);
            } else {
                viewKfList.setVisibility(View.GONE);
                tvGongJu.setText("客服");
                ivGongJu.setImageResource(R.drawable.ima_kclb_kf);
            }
        } else if (id == R.id.tv_kf_dh) {
            getPhone();
        } else if (id == R.id.tv_kf_wx) {
            String json = SharedPrefsUtils.getStringPreference(getContext(), Constant.loginUser);
            UserBean userBean = new Gson().fromJson(json, UserBean.class);
            if (userBean == null) {
                return;
            }
            // The user id from the stored login JSON is passed to the mini program in its path.
            String path = "pages/develop/pages/service/service?type=service&user_id=" + userBean.getId();
            WXShareUtil.jumpWexMiniProgram(getContext(), path, "YOUR_MINI_PROGRAM_ID");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes the bridge and detaches the view before destroy; nulling the field makes later
        // pushAppInfo or reloadIfUrlChanged calls return early.
        if (webviewX5 != null) {
            webviewX5.removeJavascriptInterface("js");
            ((ViewGroup) webviewX5.getParent()).removeView(webviewX5);
            webviewX5.destroy();
            webviewX5 = null;
        }
    }
}

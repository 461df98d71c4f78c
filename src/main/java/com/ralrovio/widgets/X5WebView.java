/*
 * A WebView that applies a fixed set of settings, keeps link navigation inside itself and passes
 * every URL it loads or posts through BaseUrlInterceptor.rewrite. Navigation taken over by the
 * client calls this view's loadUrl, so those URLs are rewritten too. Scroll changes are forwarded
 * to at most one registered listener.
 */
package com.ralrovio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrovio.data.http.interceptor.BaseUrlInterceptor;
import com.ralrovio.polyvsdk.util.PolyvNetworkUtils;

public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    WebSettings webSetting;
    public String AgentUA = "wtk_app";

    /**
     * Only this constructor applies the settings and the client; an instance built with the
     * one-argument constructor keeps WebView defaults.
     */
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers, including client and AgentUA, run after super returns and before
        // this line, so both are set here.
        initSettings(context);

        setWebViewClient(client);

    }

    private WebViewClient client = new WebViewClient() {
        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // view is this instance, so the URL goes through the overridden loadUrl; returning
            // true marks the load as handled.
            view.loadUrl(url);
            return true;
        }

    };

    private void initSettings(Context context) {
        this.setBackgroundColor(0);
        webSetting = this.getSettings();
        webSetting.setTextZoom(100);//固定字体尺寸
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        // The marker is appended directly, with no separator.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + AgentUA);//追加userAgent
        // The cache mode is chosen once, from connectivity at construction time, and is not
        // updated later.
        if (PolyvNetworkUtils.isAvailable(context)) {
            //有网络时不使用缓存,只从网络获取数据
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            //无网络时优先从缓存中获取,如果缓存不存在才从网络获取
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSetting.setBuiltInZoomControls(false);//隐藏缩放控件
        // Throwable is caught so a platform lacking this method doesn't abort setup; the later
        // settings still apply.
        try {
            //android 5.0上默认不允许加载http与https混合内容，需要设置webview允许其加载混合网络协议内容
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } catch (Throwable tr) {

        }
        webSetting.setLoadsImagesAutomatically(true);//支持自动加载图片。

        webSetting.setJavaScriptEnabled(true);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(BaseUrlInterceptor.rewrite(url));
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        super.postUrl(BaseUrlInterceptor.rewrite(url), postData);
    }

    private IScrollInterface mScrollInterface;

    public interface IScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollInterface != null) {
            mScrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }

    /**
     * A new listener replaces the previous one; null stops forwarding.
     */
    public void setOnCustomScrollChangeListener(IScrollInterface scrollInterface) {
        this.mScrollInterface = scrollInterface;
    }
}

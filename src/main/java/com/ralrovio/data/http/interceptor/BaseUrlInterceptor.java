package com.ralrovio.data.http.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The app's one server setting: when the system property app.base.url is set (e.g.
 * http://127.0.0.1:8080), every request goes to its scheme, host and port, path and query kept.
 * Unset, requests go where the service declares them.
 */
public class BaseUrlInterceptor implements Interceptor {

    public static final String PROPERTY = "app.base.url";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = rewrite(request.url());
        return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
    }

    /** The same rule for a URL that does not go through OkHttp (web pages, FileDownloader). */
    public static String rewrite(String url) {
        HttpUrl target = url == null ? null : HttpUrl.parse(url);
        return target == null ? url : rewrite(target).toString();
    }

    private static HttpUrl rewrite(HttpUrl url) {
        String setting = System.getProperty(PROPERTY);
        HttpUrl base = TextUtils.isEmpty(setting) ? null : HttpUrl.parse(setting);
        if (base == null) {
            return url;
        }
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }
}

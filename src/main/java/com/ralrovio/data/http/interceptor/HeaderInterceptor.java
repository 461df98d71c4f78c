/*
 * OkHttp interceptor that rebuilds each outgoing request with fixed client headers, adds a bearer
 * Authorization header when a token is stored in shared preferences, and adds a Data-type header
 * for URLs containing certain substrings, then passes the new request down the chain.
 */
package com.ralrovio.data.http.interceptor;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.ralrovio.WTKApp;
import com.ralrovio.data.common.Constant;
import com.ralrovio.util.SharedPrefsUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.addHeader("From-type", "1");
        requestBuilder.addHeader("From-type-v", "4.1.9");
        // The token is read from preferences again for every request, so a stored or cleared token
        // takes effect on the next call without rebuilding the client.
        String token = SharedPrefsUtils.getStringPreference(WTKApp.getAppContext(), Constant.token);
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("Authorization", "Bearer " + token);
        }
        // Only record whether a token is present, never the token itself
        XLog.d("token==Authorization==Bearer " + (TextUtils.isEmpty(token) ? "" : "****"));
        // Matching is a plain substring test on the full URL string, so a word appearing in a path
        // segment or in the query both count.
        if (url.contains("register") || url.contains("verification") || url.contains("version") || url.contains("portrait") || url.contains("nickname") || url.contains("/verification/cash")) {
            requestBuilder.addHeader("Data-type", "BASE");
        }

        return chain.proceed(requestBuilder.build());
    }
}

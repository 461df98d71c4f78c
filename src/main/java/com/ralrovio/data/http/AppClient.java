package com.ralrovio.data.http;

import android.os.Handler;
import android.os.Looper;

import com.ralrovio.data.http.interceptor.BaseUrlInterceptor;
import com.ralrovio.data.http.interceptor.HeaderInterceptor;
import com.ralrovio.data.http.interceptor.LoggerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client behind HttpService. Relative paths resolve against BASE_URL; most
 * endpoints are absolute URLs. The app.base.url setting (BaseUrlInterceptor) redirects all of them.
 */
public class AppClient {

    public static final String BASE_URL = "https://www.quizbank.example/";

    private static volatile AppClient instance;
    private final HttpService httpService;

    private AppClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new BaseUrlInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new LoggerInterceptor())
                .build();
        httpService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Call callbacks on the main thread, as Retrofit does on a device (Robolectric is no Dalvik VM).
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(HttpService.class);
    }

    public static AppClient getInstance() {
        if (instance == null) {
            synchronized (AppClient.class) {
                if (instance == null) {
                    instance = new AppClient();
                }
            }
        }
        return instance;
    }

    public HttpService getHttpService() {
        return httpService;
    }
}

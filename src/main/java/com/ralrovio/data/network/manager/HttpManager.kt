/*
 * Builds a Retrofit instance with Gson conversion on an OkHttp client that has 60-second timeouts,
 * base-URL, header, logging and connectivity interceptors, and optional DNS-over-HTTPS. The client
 * is built while mRetrofit is initialized, so each HttpManager reads the stored DNS setting once,
 * at construction. create then turns a service interface into an implementation backed by that
 * client.
 */
package com.ralrovio.data.network.manager

import com.ralrovio.WTKApp
import com.ralrovio.data.http.dnsoverhttps.DnsOverHttps
import com.ralrovio.data.http.interceptor.BaseUrlInterceptor
import com.ralrovio.data.http.interceptor.HeaderInterceptor
import com.ralrovio.data.http.interceptor.LoggerInterceptor
import com.ralrovio.data.network.error.ERROR
import com.ralrovio.data.network.error.NoNetWorkException
import com.ralrovio.polyvsdk.util.PolyvNetworkUtils
import com.ralrovio.util.ConstantConfig
import com.ralrovio.util.SharedPrefsUtils
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HttpManager {
    /**
     * The initializer runs initOkHttpClient during construction. A DNS preference changed later
     * only affects HttpManager instances created after the change.
     */
    private val mRetrofit: Retrofit = Retrofit.Builder()
            .client(initOkHttpClient())
            .baseUrl("https://api.service.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    fun <T> create(apiService: Class<T>): T {
        return mRetrofit.create(apiService)
    }

    private fun initOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
        // app.base.url, when set, sends every request to that scheme, host and port
        builder.addInterceptor(BaseUrlInterceptor())
        builder.addInterceptor(HeaderInterceptor())
        //打印网络请求日志
        builder.addInterceptor(LoggerInterceptor())
        // The stored preference is copied into ConstantConfig.dnsUrl on every client build. A null
        // or empty value leaves the system resolver in use.
        ConstantConfig.dnsUrl = SharedPrefsUtils.getStringPreference(WTKApp.getAppContext(), "network_dns")
        val dnsUrl = ConstantConfig.dnsUrl
        if (!dnsUrl.isNullOrEmpty()) {
            // The lookup client is a copy of the builder as it is at this point: header and logger
            // interceptors, no connectivity check and no custom DNS. BaseUrlInterceptor is removed
            // so that lookups reach dnsUrl itself instead of being redirected.
            val dnsOverHttps = DnsOverHttps.Builder().client(builder.build().newBuilder()
                    .apply { interceptors().removeAll { it is BaseUrlInterceptor } }.build())
                    .url(dnsUrl.toHttpUrl())
                    .build()
            builder.dns(dnsOverHttps!!)
        }
        //网络状态拦截器 无网状态下直接返回友好提示
        builder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                // Because this interceptor is added last, it runs after the base-URL, header and
                // logger interceptors. Throwing here stops the call before any connection is made,
                // and ExceptionHandler maps the error to NETWORD_ERROR.
                if (!PolyvNetworkUtils.isAvailable(WTKApp.getAppContext())) { //网络不通
                    throw NoNetWorkException(ERROR.NETWORD_ERROR)
                }
                return chain.proceed(chain.request())
            }

        })
        return builder.build()
    }
}

/*
 * Logs each request and its response through XLog without changing either. The request log holds
 * the URL, the decoded non-empty form fields and the headers with Authorization masked. The
 * response log holds the body text, read from a buffered copy so the caller can still consume it.
 * Responses that carry a Content-Disposition header are not logged.
 */
package com.ralrovio.data.http.interceptor;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LoggerInterceptor implements Interceptor {

    private static final String TAG = "LoggerInterceptor==>";
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // The builder is left unmodified, so this yields an equivalent request, and that request
        // is the one both logged and sent on.
        request = requestBuilder.build();
        printRequestLog(request);
        Response response = chain.proceed(request);
        printResult(response);
        return response;
    }

    /**
     * Form fields are URL-decoded as UTF-8 before logging, and fields whose decoded value is empty
     * are left out; a body that is not a form adds nothing beyond the URL.
     */
    private void printRequestLog(Request request) throws IOException {
        FormBody.Builder formBuilder = new FormBody.Builder();
        String str ="";
        str+= request.url() + "\n";
        RequestBody requestBody = request.body();
        if(requestBody instanceof FormBody){
            FormBody body = (FormBody)requestBody;
            for (int i = 0; i < body.size(); i++) {
                String encodeName =  body.encodedName(i);
                String Name = URLDecoder.decode(encodeName, "utf-8");
                String encodeValue =  body.encodedValue(i);
                String Value = URLDecoder.decode(encodeValue, "utf-8");
                if(!TextUtils.isEmpty(Value)) {
                    formBuilder.add(Name, Value);
                    str += Name + "  =  " + Value + "\n";
                }
            }
        }
        XLog.i(TAG+"url==>"+str+"\n"+"header==>"+headersForLog(request.headers()));
    }

    private static String headersForLog(Headers headers) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            // The header name is matched ignoring case and its value is masked, so the bearer
            // token never reaches the log.
            String value = "Authorization".equalsIgnoreCase(name) ? "****" : headers.value(i);
            sb.append(name).append(": ").append(value).append("\n");
        }
        return sb.toString();
    }

    private void printResult(Response response) throws IOException {
        //读取服务器返回的结果
        if(!TextUtils.isEmpty(response.header("Content-Disposition"))) {
            return;
        }
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        String s = "";
        Charset charset = Charset.forName("UTF-8");
        //获取响应的contentType内容
        MediaType contentType = body.contentType();
        if (contentType != null) {
            //从contentType中获取编码字符集
            charset = contentType.charset(charset);
        }
        // Reading from a clone leaves the buffered bytes in place, so downstream code still
        // receives the full body.
        s = buffer.clone().readString(charset);

        //将content的字符串打印出来
        XLog.json(s);

    }
}

/*
 * Handles the app's wrapped API responses: onNext sends code 1 to onSuccess, an entry that reports
 * no login to a LoginOut412Message event, and any other code with its message to onErrorException.
 * Exceptions from those handlers and stream errors go through onError, which maps network, parsing
 * and HTTP failures to a code and message for onErrorException.
 */
package com.ralrovio.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elvishew.xlog.XLog;
import com.google.gson.JsonParseException;
import com.ralrovio.data.event.LoginOut412Message;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Description 公用的Observer
 */
public abstract class BaseObserver<T> implements Observer<BaseEntry<T>> {


    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(@NonNull BaseEntry<T> baseEntry) {
        try {
            if (baseEntry.getCode() == 1) {
                //返回正常结果
                onSuccess(baseEntry);
            } else if (baseEntry.unLogin()) {
                EventBus.getDefault().post(new LoginOut412Message());
            } else {
                onErrorException(baseEntry.getCode(), baseEntry.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A throw inside onSuccess lands here and ends as onErrorException with code -1, since
            // it is not an HttpException unless the handler throws one.
            onError(e);
        }
    }

    protected abstract void onSuccess(BaseEntry<T> entry);

    protected abstract void onErrorException(int statusCode, String msg);

    @Override
    public void onError(Throwable e) {
        XLog.e("error==" + e.getMessage());
        // The code stays -1 except for HTTP failures, which take the HTTP status; the default
        // message is used only when e is null.
        int code = -1;
        String errorMessage = "数据请求失败";
        if (e != null) {
            errorMessage = e.getMessage();
            if (e instanceof UnknownHostException) {
                errorMessage = "无连接异常";
            } else if (e instanceof JSONException || e instanceof JsonParseException) {
                errorMessage = "数据解析异常";
            } else if (e instanceof SocketTimeoutException) {
                errorMessage = "网络连接超时";
            } else if (e instanceof ConnectException) {
                errorMessage = "无法连接到服务";
            } else if (e instanceof HttpException) {
                try {
                    code = ((HttpException) e).code();
                    // The error body's message field replaces the text: status 500 with body
                    // {"message":"x"} gives onErrorException(500, "x"). A body without that field
                    // gives an empty message, and a read or parse failure keeps the exception's
                    // own message along with the status code.
                    String jsonErrorString = ((HttpException) e).response().errorBody().string();
                    if (!TextUtils.isEmpty(jsonErrorString)) {
                        JSONObject jObjError = new JSONObject(jsonErrorString);
                        errorMessage = jObjError.optString("message");
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        onErrorException(code, errorMessage);
    }

}

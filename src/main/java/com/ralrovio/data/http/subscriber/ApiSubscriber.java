/*
 * Base RxJava subscriber for API calls that turns any error into a NetErrorException with a
 * numeric code and hands it to the subclass's onFail. Network failures get small fixed codes: 1
 * for an unknown host, 0 for JSON parsing, 6 for a timeout and 7 for a connect failure. HTTP
 * errors are mapped by status, and any other throwable falls back to 404. A connect failure also
 * calls onConnectError, and HTTP 412 also posts a LoginOut412Message on the default EventBus and
 * calls onLogin, each before onFail runs. onComplete does nothing.
 */
package com.ralrovio.data.http.subscriber;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.JsonParseException;
import com.ralrovio.data.event.LoginOut412Message;
import com.ralrovio.data.http.error.NetErrorException;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {
    private static final String TAG = "ApiSubscriber";

    @Override
    public void onError(Throwable e) {
        XLog.e( "ApiSubscriber==error==>" + e.getMessage());
        // This default survives when no branch replaces it, including when reading an unlisted
        // HTTP error body throws.
        NetErrorException ex = new NetErrorException("", 404);
        if (e != null) {
            // Exceptions that are already NetErrorException pass through with their own message
            // and code.
            if ((e instanceof NetErrorException)) {
                ex = (NetErrorException) e;
            } else if (e instanceof UnknownHostException){
                ex = new NetErrorException(e, 1);
            } else if((e instanceof JSONException)|| (e instanceof JsonParseException)){
                ex = new NetErrorException(e, 0);
            } else if(e instanceof SocketTimeoutException){
                ex = new NetErrorException(e, 6);
            } else if(e instanceof ConnectException){
                ex = new NetErrorException(e, 7);
                onConnectError(ex);
            } else if(e instanceof ProtocolException){
                ex = new NetErrorException(e, 404);
            } else if(e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                // 412 is handled as a lost session: the event and onLogin fire before onFail, so
                // listeners can react before the caller's own failure handling runs.
                if(httpException.code()==412) {
                    ex = new NetErrorException(e, 412);
                    EventBus.getDefault().post(new LoginOut412Message());
                    onLogin(ex);
                } else if(httpException.code()==403) {
                    ex = new NetErrorException("登录失败403", 403);
                }  else if(httpException.code()==404) {
                    ex = new NetErrorException("服务器请求失败", 404);
                } else if(httpException.code()==447) {
                    // Statuses 447, 448 and 449 all reach onFail with code 448, each with its own
                    // message.
                    ex = new NetErrorException("失败",448);
                } else if(httpException.code()==448) {
                    ex = new NetErrorException("订单已完成请等待发货",448);
                } else if(httpException.code()==449) {
                    ex = new NetErrorException("请联系管理员",448);
                }
                else if(httpException.code()==200) {
                    ex = new NetErrorException("订单已删除", 404);
                } else if(httpException.code()==466) {
                    ex = new NetErrorException("已经参团中了", 404);
                } else if(httpException.code()==461) {
                    ex = new NetErrorException("团购已完成", 404);
                } else if(httpException.code()==462) {
                    ex = new NetErrorException("团购已结束", 404);
                } else if(httpException.code()==463) {
                    ex = new NetErrorException("订单已完成", 404);
                } else if(httpException.code()==465) {
                    ex = new NetErrorException("必须拼团", 404);
                }  else if(httpException.code()==467) {
                    ex = new NetErrorException("支付失败请稍后重试！", 404);
                }else {
                        // For any other status the message field of the JSON error body is used
                        // when present, and the HTTP status is kept as the code; for example a 500
                        // with body {"message":"busy"} yields NetErrorException("busy", 500), and
                        // an empty body yields ("", 500).
                        ResponseBody responseBody = httpException.response().errorBody();
                        try {
                            String responseData = responseBody.string();
                            String msg = "";
                            if (!TextUtils.isEmpty(responseData)) {
                                JSONObject handObject = new JSONObject(responseData);
                                msg = handObject.optString("message");
                            }
                            if (!TextUtils.isEmpty(msg)) {
                                ex = new NetErrorException(msg, httpException.code());
                            } else {
                                ex = new NetErrorException("", httpException.code());
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                }
            } else {
                ex = new NetErrorException(e, 404);
            }
        }

        onFail(ex);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onFail(NetErrorException exception);
    protected abstract void onConnectError(NetErrorException exception);
    protected abstract void onLogin(NetErrorException exception);
}

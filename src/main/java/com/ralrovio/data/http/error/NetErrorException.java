package com.ralrovio.data.http.error;

import android.text.TextUtils;

import java.io.IOException;

/**
 * A request failure with an error type: 0 parse error, 1 no connection, 6 timeout, 7 cannot
 * connect, otherwise the HTTP status or a server code (e.g. 404, 412).
 */
public class NetErrorException extends IOException {

    public static final int PARSE_ERROR = 0;
    public static final int NO_CONNECT_ERROR = 1;
    public static final int SOCKET_TIMEOUT_ERROR = 6;
    public static final int CONNECT_ERROR = 7;

    private final int mErrorType;

    public NetErrorException(Throwable exception, int errorType) {
        super(exception);
        this.mErrorType = errorType;
    }

    public NetErrorException(String message, int errorType) {
        super(message);
        this.mErrorType = errorType;
    }

    public int getErrorType() {
        return mErrorType;
    }

    /** The given message; for a wrapped failure without one, a text for its type. */
    @Override
    public String getMessage() {
        Throwable cause = getCause();
        if (cause == null) {
            return super.getMessage();
        }
        switch (mErrorType) {
            case PARSE_ERROR:
                return "数据解析异常";
            case NO_CONNECT_ERROR:
                return "无连接异常";
            case SOCKET_TIMEOUT_ERROR:
                return "网络连接超时";
            case CONNECT_ERROR:
                return "无法连接到服务";
            default:
                return TextUtils.isEmpty(cause.getMessage()) ? "数据请求失败" : cause.getMessage();
        }
    }
}

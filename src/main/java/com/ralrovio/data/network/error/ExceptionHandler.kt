/*
 * Converts any Throwable into an ApiException so callers handle one error type. Branches are tried
 * top to bottom and the first type that matches wins. HTTP failures are mapped by status code to
 * ERROR entries, and parse, connection, SSL, socket and DNS failures each map to one ERROR entry.
 * Anything else keeps its own message under ERROR.UNKNOWN's code.
 */
package com.ralrovio.data.network.error

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandler {

    fun handleException(e: Throwable): ApiException {
        val ex: ApiException
        when (e) {
            is ApiException -> {
                // An existing ApiException keeps its code and message, and the incoming exception
                // becomes the cause of the new one.
                ex = ApiException(e.errCode, e.errMsg, e)
            }
            //网络连接失败异常
            is NoNetWorkException -> {
                // Thrown by the connectivity interceptor in HttpManager when the device is
                // offline.
                ex = ApiException(ERROR.NETWORD_ERROR, e)
            }
            is HttpException -> {
                // The HTTP status code is compared with each listed ERROR code. An unlisted
                // status, such as 409, keeps that status as errCode and the response's reason
                // phrase as errMsg.
                when (e.code()) {
                    ERROR.UNLOGIN.code -> {//重新登陆
                        ex = ApiException(ERROR.UNLOGIN, e)
                    }
                    ERROR.UNAUTHORIZED.code -> {//拒绝执行/未鉴权
                        ex = ApiException(ERROR.UNAUTHORIZED, e)
                    }
                    ERROR.FORBIDDEN.code -> {//服务器拒绝请求
                        ex = ApiException(ERROR.FORBIDDEN, e)
                    }
                    ERROR.NOT_FOUND.code -> {//资源不存在
                        ex = ApiException(ERROR.NOT_FOUND, e)
                    }
                    ERROR.REQUEST_TIMEOUT.code -> {//请求超时
                        ex = ApiException(ERROR.REQUEST_TIMEOUT, e)
                    }
                    ERROR.GATEWAY_TIMEOUT.code -> {//网关相应超时
                        ex = ApiException(ERROR.GATEWAY_TIMEOUT, e)
                    }
                    ERROR.INTERNAL_SERVER_ERROR.code -> {//服务器内部错误
                        ex = ApiException(ERROR.INTERNAL_SERVER_ERROR, e)
                    }
                    ERROR.BAD_GATEWAY.code -> {//无效的网关响应
                        ex = ApiException(ERROR.BAD_GATEWAY, e)
                    }
                    ERROR.SERVICE_UNAVAILABLE.code -> {//服务器挂了
                        ex = ApiException(ERROR.SERVICE_UNAVAILABLE, e)
                    }
                    else//其他错误
                    -> ex = ApiException(e.code(), e.message(), e)
                }
            }
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> {
                // Gson and org.json parse failures are all reported as a single PARSE_ERROR.
                ex = ApiException(ERROR.PARSE_ERROR, e)
            }

            is ConnectException//均视为网络错误
            -> {
                ex = ApiException(ERROR.NETWORD_ERROR, e)
            }
            is SSLException -> {//ssl错误
                ex = ApiException(ERROR.SSL_ERROR, e)
            }
            is SocketException//socket异常
            -> {
                // ConnectException is a subclass of SocketException and is matched earlier, so a
                // refused connection counts as a network error. Any other socket failure is
                // reported as a timeout.
                ex = ApiException(ERROR.TIMEOUT_ERROR, e)
            }
            is SocketTimeoutException -> {//已建立的http链接，读取数据超时
                ex = ApiException(ERROR.TIMEOUT_ERROR, e)
            }
            is UnknownHostException -> {
                ex = ApiException(ERROR.UNKNOW_HOST, e)
            }

            else -> if (e.message != null && e.message!!.isNotEmpty()) {
                // A non-empty message is kept as errMsg under ERROR.UNKNOWN's code. A null or
                // empty message falls back to ERROR.UNKNOWN's own message.
                ex = ApiException(ERROR.UNKNOWN.code, e.message!!, e)
            } else {
                ex = ApiException(ERROR.UNKNOWN, e)
            }
        }
        return ex
    }
}

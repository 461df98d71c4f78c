package com.ralrovio.data.network.error

/**
 * Error codes and messages of the Kotlin network layer: HTTP statuses, and 1000 up for failures
 * before or after HTTP.
 */
enum class ERROR(val code: Int, val errMsg: String) {
    UNKNOWN(1000, "未知错误"),
    PARSE_ERROR(1001, "数据解析异常"),
    NETWORD_ERROR(1002, "网络连接失败，请检查网络"),
    SSL_ERROR(1004, "证书验证失败"),
    TIMEOUT_ERROR(1006, "网络连接超时"),
    UNKNOW_HOST(1007, "无法解析服务器地址"),

    UNAUTHORIZED(401, "当前请求需要用户验证"),
    FORBIDDEN(403, "服务器拒绝请求"),
    NOT_FOUND(404, "资源不存在"),
    REQUEST_TIMEOUT(408, "请求超时"),
    UNLOGIN(412, "登录已失效，请重新登录"),
    INTERNAL_SERVER_ERROR(500, "服务器内部错误"),
    BAD_GATEWAY(502, "无效的网关响应"),
    SERVICE_UNAVAILABLE(503, "服务器暂时不可用"),
    GATEWAY_TIMEOUT(504, "网关响应超时");
}

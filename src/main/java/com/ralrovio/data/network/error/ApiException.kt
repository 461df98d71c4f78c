/*
 * Exception carrying an integer code and message, taken either from an ERROR entry or given
 * directly, with an optional wrapped cause.
 */
package com.ralrovio.data.network.error

open class ApiException : Exception {
    var errCode: Int = 0
    var errMsg: String

    constructor(error: ERROR, e: Throwable?=null) : super(e) {
        this.errCode = error.code
        this.errMsg = error.errMsg
    }

    constructor(code: Int, msg: String, e: Throwable?=null) : super(e) {
        this.errCode = code
        this.errMsg = msg
    }
}

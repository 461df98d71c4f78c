/*
 * IOException holding an ERROR entry's code and message, thrown by HttpManager's interceptor when
 * offline.
 */
package com.ralrovio.data.network.error

import java.io.IOException

class NoNetWorkException : IOException {
    var errCode: Int = 0
    var errMsg: String

    constructor(error: ERROR, e: Throwable?=null) : super(e) {
        this.errCode = error.code
        this.errMsg = error.errMsg
    }
}

/*
 * Runs a request block on the IO dispatcher with a 15-second timeout and unwraps the returned
 * envelope: code 1 yields its data, and any other code throws ApiException carrying the envelope's
 * message.
 */
package com.ralrovio.data.network.repository

import com.ralrovio.base.BaseEntry
import com.ralrovio.data.network.error.ApiException
import com.ralrovio.data.network.error.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

open class BaseRepository {
    /**
     * 直接处理响应结果
     */
    suspend fun <T> requestResponse(requestCall: suspend () -> BaseEntry<T>?): T {
        val baseResp =
            withContext(Dispatchers.IO) { withTimeout(15000L) { requestCall() } }
        if (baseResp == null) return null as T
        when {
            baseResp.code == 1 -> {
                return baseResp.data
            }
            // Checked only after code 1, so a success is never treated as not-logged-in; the
            // thrown code becomes the UNLOGIN code.
            baseResp.unLogin() -> throw ApiException(ERROR.UNLOGIN.code, baseResp.msg)
            else -> throw ApiException(baseResp.code, baseResp.msg)
        }
    }
}

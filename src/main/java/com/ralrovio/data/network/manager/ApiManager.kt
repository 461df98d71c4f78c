/*
 * Creates one ApiInterface on first access through a new HttpManager and reuses it afterwards.
 */
package com.ralrovio.data.network.manager

import com.ralrovio.data.network.ApiInterface

object ApiManager {

    val api: ApiInterface by lazy {
        HttpManager().create(ApiInterface::class.java)
    }

}

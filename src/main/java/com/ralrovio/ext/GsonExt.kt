package com.ralrovio.ext

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** A Gson that also writes null fields when serializeNulls is true. */
fun gson(serializeNulls: Boolean = false): Gson =
    if (serializeNulls) GsonBuilder().serializeNulls().create() else Gson()

fun Any?.toJson(): String = Gson().toJson(this)

package com.ralrovio.ext

import android.content.Context
import androidx.core.content.ContextCompat

/** Kept apart from Context.color: both compile to color(Context, int). */
fun color(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

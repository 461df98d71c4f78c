/*
 * Shortcuts for reading a color or a drawable resource through ContextCompat from any Context.
 */
package com.ralrovio.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Context.color(id: Int): Int = ContextCompat.getColor(this, id)

fun Context.drawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/*
 * Groups four strings, lock_b, lock_w, unlock_b and unlock_w, each paired with its own Float width
 * and height field.
 */
package com.ralrovio.data.bean.questionbank

data class ImgStr(
        val lock_b: String, val lock_w: String, val unlock_b: String,
        val unlock_w: String, val unlock_w_width: Float, val unlock_w_height: Float, val lock_w_width: Float,
        val lock_w_height: Float,
        val unlock_b_width: Float, val unlock_b_height: Float, val lock_b_width: Float, val lock_b_height: Float
)

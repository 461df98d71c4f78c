/*
 * Holds a set flag and an optional detail that may be null.
 */
package com.ralrovio.data.bean.questionbank

data class DaySetInfoBean(
    val is_set: Int,
    val detail: Detail?,
)

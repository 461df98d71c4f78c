/*
 * Immutable holder for a list of year entries plus a total, with every numeric field typed as Int.
 */
package com.ralrovio.data.bean.questionbank

data class PoYearListsBean(
    val lists: List<Lists>,
    val total: Int
) {
    data class Lists(
        val id: Int,
        val name: String,
        val platform_id: Int,
        val status: Int,
        val subject_id: Int,
        val year: Int,
        val is_last: Int
    )
}

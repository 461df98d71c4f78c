/*
 * Models a ranking response as three groups, each one current entry plus a mutable list of entries
 * of the same shape.
 */
package com.ralrovio.data.bean.questionbank

data class TotalRankBean(
    val day_current: DayCurrent,
    val day_lists: MutableList<DayCurrent>,
    val all_current: DayCurrent,
    val all_lists: MutableList<DayCurrent>,
    val right_rate_current:DayCurrent,
    val right_rate_lists:MutableList<DayCurrent>
) {
    /**
     * num, rank and rate are typed String, so any arithmetic on them needs parsing first.
     */
    data class DayCurrent(
        val nickname: String,
        val avatar: String,
        val num: String,
        val rank: String,
        val rate: String
    )

}

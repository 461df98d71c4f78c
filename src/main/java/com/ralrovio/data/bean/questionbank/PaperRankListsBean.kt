/*
 * Pairs one RankInfo summary with a list of rank rows, each nesting a StudentInfo; ranks, scores
 * and counts are Strings, so numeric sorting needs parsing.
 */
package com.ralrovio.data.bean.questionbank

data class PaperRankListsBean(
    val rank: RankInfo,
    val lists: List<Lists>
) {
    data class Lists(
        val rank: String,
        val score: String,
        val student_info: StudentInfo
    ) {
        data class StudentInfo(
            val nickname: String,
            val avatar: String
        )
    }

    data class RankInfo(
        val total_num: String,
        val nickname: String,
        val avatar: String,
        val score: String,
        val student_rank: String
    )
}

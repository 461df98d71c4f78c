/*
 * Holds one page of paper entries with a total count and an unlock status whose type is reused
 * from BlockListsBean's nested Lists. It is plain immutable data with no logic.
 */
package com.ralrovio.data.bean.questionbank

/**
 * @describe 题目 试卷 列表
 */
data class PaperListsBean(
    val lists: List<Lists>,
    val total: Int,
    val unlock_status: BlockListsBean.Lists
) {
    /**
     * One paper entry; full_score is a String while the other counts are Int, so arithmetic on it
     * needs conversion first.
     */
    data class Lists(
        val answer_num: Int,
        val answer_total_num: Int,
        val description: String,
        val id: Int,
        val is_last: Int,
        val name: String,
        val full_score:String,
        val platform_id: Int,
        val question_num: Int,
        val right_num: Int,
        val status: Int,
        val is_add: Int,
        val subject_id: Int,
        val time: Int,
        val type: Int,
        val year: Int,
        val last_report_id:Int,
        val report_id:Int
    )
}

/*
 * Holds the parsed result of a question-bank report: the next directory to open, directory and
 * paper details, ranking, report status, score totals grouped by question type, and the list of
 * questions, each as a nested value type.
 */
package com.ralrovio.data.bean.questionbank

/**
 * Only report_info, total_arr and lists must be present; the other parts may be null. lists is the
 * one var, so it can be replaced after construction as well as changed in place.
 */
data class QuestionReportBean(
        val next_dir: NextDirBean?,
        val dir_info: DirInfo?,
        val paper_info: DirInfo?,
        val rank: RankInfo?,
        val report_info: ReportInfo,
        val total_arr:TotalArr,
        var lists: MutableList<DirQuestionListsBean.Lists>
) {
    data class NextDirBean(
            val id: Int,
            val report_id: Int
    )
    /**
     * The same shape serves both dir_info and paper_info.
     */
    data class DirInfo(
            val id: Int,
            val name: String,
            val simple_name: String
    )
    /**
     * Every rank figure is a String, so comparing or summing them needs parsing first.
     */
    data class RankInfo(
            val total_num: String,
            val max_score: String,
            val avg_score: String,
            val student_rank: String
    )
    data class ReportInfo(
        val complete_time: Int,
        val updated_at: String,
        val subject_id: Int,
        val status: Int
    )
    /**
     * Scores are Strings and counts are Ints, with total_score_rate the only Float. Multiple and
     * case groups carry a part_right count that the single group lacks.
     */
    data class TotalArr(
            val all_question_total_score: String,
            val total_score: String,
            val question_total: Int,
            val all_op_question_total_score: String,
        val total_score_rate: Float,
            val single_score: String,
            val single_right_num: Int,
            val single_err_num: Int,
            val single_not_num: Int,
            val single_total_num: Int,
            val multiple_score: String,
            val multiple_right_num: Int,
            val multiple_part_right_num: Int,
            val multiple_err_num: Int,
            val multiple_not_num: Int,
            val multiple_total_num: Int,
            val case_score: String,
            val case_right_num: Int,
            val case_part_right_num: Int,
            val case_err_num: Int,
            val case_not_num: Int,
            val case_total_num: Int
    )
}

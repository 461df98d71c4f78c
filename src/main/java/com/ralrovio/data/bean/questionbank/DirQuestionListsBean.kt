/*
 * Holds a question-list result: two optional headers (dir_info and paper_info), the list of
 * questions, and report fields. Each Lists entry has mutable camelCase flags for selection,
 * recycle, print and loading state, next to snake_case fields for content, options, knowledge
 * points, answer and note. The answerContent and noteContent getters create a default object the
 * first time they are read and store it in the nullable field, so later reads return that same
 * object.
 */
package com.ralrovio.data.bean.questionbank

data class DirQuestionListsBean(
    val dir_info: DirInfo?,
    val paper_info: DirInfo?,
    var lists: List<Lists>,
    val complete_time: Int,
    val report_id: Int,
    val report_status: Int
) {

    data class DirInfo(
        val time: Int,
        val tag_name: String?
    )

    /**
     * Lists contains itself through question_lists and child_question_lists, so a question can
     * hold sub-questions of the same shape.
     */
    data class Lists(
        var isSelect: Boolean, // 是否选中
        var isRecycl: Boolean, // 回收站
        var isRestore: Boolean,// 是否还原题
        var caseNumber: Int,   //案例题
        var questionNumber: Int,   //试题序号
        var isChangeAnswer: Boolean,//是否更改答案
        var childPos: Int = 0, // 子题位置
        var isWrongDel: Boolean,//错题删除
        var isPrint: Boolean,//打印
        var questionAskLists: MutableList<QuestionAskListsBean.Lists>?,//问答
        var isAskLoading: Boolean, // 是否在加载
        val question_lists: List<Lists>?, // 父子拆分题目列表
        val op_time: String,
        var tag_name: String?,
        val all_kp_lists: List<AllKpLists>?,
        val anal: String,
        val answer: String,
        var answer_content: AnswerContent?,
        val answer_num: Int,
        var is_answer: Int,
        val child_question_lists: MutableList<Lists>?,
        val content: String,
        val id: Int,
        val is_discard: Int,
        var is_fav: Int = 2,
        var note_content: NoteContent?,
        val op_lists: List<OpLists>,
        val parent_id: Int,
        val platform_id: Int,
        val right_num: Int,
        val score: String,
        val subject_id: Int,
        val type: Int,
        val year: Int,
        val is_show_hard: Int,
        val right_rate: String,
        var is_indistinct: Int = 2,
        val source_type: Int,
        val sort: Int,
        val vid: String = "",
        val po_cover_img: String = "",
        val start_time: Int,
        val end_time: Int,
    ) {
        data class AllKpLists(
            val first_name: String,
            val id: Int,
            val is_delete: Int,
            val name: String,
            val page: String,
            val question_dir_id: Int,
            val second_name: String,
            val collection_name: String
        )

        // A new AnswerContent has result 3 and empty strings.
        data class AnswerContent(
            var result: Int = 3,
            var result_content: String = "",
            var custom_score: String = ""
        )

        data class NoteContent(
            var id: Int = 0,
            var content: String = "",
        )

        data class OpLists(
            val content: String,
            val id: Int,
            val question_info_id: Int,
            val serial_no: String
        )


        // This getter is declared in the body, not the constructor, so equals, hashCode and copy
        // leave it out. After the first read, answer_content is set, and a later copy() shares the
        // same AnswerContent.
        val answerContent: AnswerContent
            get() {
                if (answer_content == null) {
                    answer_content = AnswerContent()
                }
                return answer_content!!
            }

        // Works the same way for note_content, with a default id of 0 and empty content.
        val noteContent: NoteContent
            get() {
                if (note_content == null) {
                    note_content = NoteContent()
                }
                return note_content!!
            }
    }


    /**
     * Holds the answer for one question_id, with the same result, result_content and custom_score
     * fields as AnswerContent plus right_num.
     */
    data class AnswerQuestionBean(
        var question_id: Int,
        var result: Int,
        var result_content: String,
        var right_num: Int,
        var custom_score: String,
    )

}

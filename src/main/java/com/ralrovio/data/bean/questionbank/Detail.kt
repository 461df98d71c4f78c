/*
 * Holds the ids, question count, source and type of one setting.
 */
package com.ralrovio.data.bean.questionbank

data class Detail(
    val id: Int,
    val platform_id: Int,
    val question_num: Int,
    val question_source: Int,
    val question_type: Int,
    val student_id: Int
)

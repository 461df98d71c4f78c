/*
 * Pairs two top-level integers, is_set and exam_time, with a list of nested Lists records, each
 * identified by id.
 */
package com.ralrovio.data.bean.questionbank

data class SubjectListsBean(
    val is_set: Int,
    val exam_time: Int,
    val lists:List<Lists>
){
    data class Lists(
        val id:Int,
        val is_case:Int,
        val is_common_dir:Int,
        val is_select:Int,
        val name:String,
        val platform_id:Int,
        val status:Int
    )
}

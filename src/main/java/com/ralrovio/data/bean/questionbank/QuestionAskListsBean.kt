/*
 * Holds two counts and a list of entries. Each entry can hold more entries of the same type in
 * lists2 and reply_lists, so the data can form a tree. surplus_num is a var, so it can change
 * after construction.
 */
package com.ralrovio.data.bean.questionbank

data class QuestionAskListsBean(
    val total_num:Int,
    var surplus_num:Int,
    val lists:MutableList<Lists>
){

    /**
     * One entry type serves both the top level and nested replies. Both nested lists are nullable
     * and reassignable, so callers must handle null before walking them.
     */
    data class Lists(
        var lists2:MutableList<Lists>?,
        val id:Int,
        val type:Int,
        val user_id:Int,
        val platform_id:Int,
        val subject_id:Int,
        val question_id:Int,
        val reply_id:Int,
        val reply_type:Int,
        val reply_user_id:Int,
        val main_parent_id:Int,
        val read_status:Int,
        val reply_status:Int,
        val content:String,
        val created_at:String,
        val updated_at:String,
        val top_time:Int,
        val img_str:String?,
        val nickname:String,
        val avatar:String,
        val reply_nickname:String,
        val reply_avatar:String,
        var reply_lists:MutableList<Lists>?,
        val question_content:String,
        val platform_name:String,
        val subject_name:String
    )
}

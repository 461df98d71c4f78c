/*
 * Wraps a single entry that reuses the Lists type from DirQuestionListsBean.
 */
package com.ralrovio.data.bean.questionbank

data class QuestionDetailBean(
    val lists:DirQuestionListsBean.Lists
)

/*
 * Carries one question detail, typed as QuestionAskListsBean's nested Lists entry.
 */
package com.ralrovio.data.bean.questionbank

data class SaveAskResBean(
    val detail: QuestionAskListsBean.Lists    ///问题详情
)

/*
 * Builds answer-sheet rows for a sectioned list: a header row with a title string, or a content
 * row holding one question-list entry.
 */
package com.ralrovio.data.bean

import com.chad.library.adapter.base.entity.SectionEntity
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean

/**
 * 答题卡列表
 */
class AnswerSheetBean : SectionEntity<DirQuestionListsBean.Lists> {
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)
    constructor(t: DirQuestionListsBean.Lists) : super(t)
}

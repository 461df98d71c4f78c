/*
 * A callback that passes saved note text, with its question item, to the adapter's listener; with
 * no listener it does nothing.
 */
package com.ralrovio.business.questionbank.answer.adapter

import com.ralrovio.data.bean.questionbank.DirQuestionListsBean

//笔记保存点击
class DirNoteSaveAction(
    private val adapter: ChapterAnswerAdapter,
    private val item: DirQuestionListsBean.Lists,
) :
    ((String) -> Unit) {
    override fun invoke(text: String) {
        adapter.onClickListener?.onNoteSave(item, text)
    }
}

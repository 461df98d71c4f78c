/*
 * Submit handler for a question. It marks the question answered, decides whether the answer counts
 * as changed, rebinds the row and tells the listener whether result_content equals the expected
 * answer.
 */
package com.ralrovio.business.questionbank.answer.adapter

import android.widget.TextView
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.databinding.ItemChapterAnswerDirBinding

//题干答案逻辑
class DirSubmitAction (
    private val item:DirQuestionListsBean.Lists,
    private val binding: ItemChapterAnswerDirBinding,
    private val adapter:ChapterAnswerAdapter,
    private val position:Int,
): ((TextView) -> Unit) {
    override fun invoke(it: TextView) {
        // Type 4 takes its answer from the short-answer box, and an empty box leaves the answer
        // unchanged.
        if (item.type==4){
            item.answerContent.result_content =binding.etShortAnswer.text.toString()
            item.isChangeAnswer= binding.etShortAnswer.text.toString().isNotEmpty()
        }
        item.is_answer=1
        if (item.type!=4) item.isChangeAnswer = true
        adapter.notifyItemChanged(position)
        adapter.onClickListener?.onTvSubmitClick(item,item.answerContent.result_content==item.answer,adapter.isChild)
    }
}

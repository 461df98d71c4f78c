/*
 * Binds note rows showing the note text, its source question and a time. For type 3 items these
 * come from the first child question, and the other types read them from the item itself. Taps on
 * the source and delete views are reported through the adapter's child-click listener.
 */
package com.ralrovio.business.questionbank.questiobanklist.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.databinding.ItemMyNoteListBinding

class MyNoteListAdapter :
    BaseQuickAdapter<DirQuestionListsBean.Lists, BaseViewHolder>(R.layout.item_my_note_list) {

    override fun convert(helper: BaseViewHolder, item: DirQuestionListsBean.Lists) {
        helper.addOnClickListener(R.id.tv_from, R.id.tv_del)
        val mBinding = ItemMyNoteListBinding.bind(helper.itemView)
        // A null or empty child list clears all three texts, so a recycled row does not keep an
        // earlier row's values.
        if (item.type == 3) {
            if (item.child_question_lists == null || item.child_question_lists.isEmpty()) {
                mBinding.tvMc.text = ""
                mBinding.tvFrom.text = ""
                mBinding.tvShiJian.text = ""
            } else {
                mBinding.tvMc.text = item.child_question_lists[0].noteContent.content
                // Html.fromHtml turns the markup into styled text, but the string template calls
                // toString on it, so only plain text reaches the view.
                mBinding.tvFrom.text =
                    "来源：${Html.fromHtml(item.child_question_lists[0].content)}"
                mBinding.tvShiJian.text = item.child_question_lists[0].op_time
            }
        } else {
            // For items other than type 3, noteContent, content and op_time are read directly from
            // the item.
            mBinding.tvMc.text = item.noteContent.content
            mBinding.tvFrom.text = "来源：${Html.fromHtml(item.content)}"
            mBinding.tvShiJian.text = item.op_time
        }

    }
}

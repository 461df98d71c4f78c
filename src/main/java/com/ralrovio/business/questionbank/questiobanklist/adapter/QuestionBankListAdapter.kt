/*
 * Shows a two-level list: each outer row is a DirListsBean.Lists whose child entries appear in a
 * nested RecyclerView, opened and closed by tapping view_level_1. Expansion is kept on
 * item.isExpand and in expandLists, whose ids reopen matching items on bind. Each ViewHolder2
 * builds its nested adapter once and refills it with the current row's children on every bind.
 * Taps leave through the constructor callbacks: onLastListener from the outer tv_shang_ci,
 * onBgListener and onReAnswerListener from a child row's ll_bg and tv_re_answer.
 */
package com.ralrovio.business.questionbank.questiobanklist.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.DirListsBean
import com.ralrovio.ext.click
import com.ralrovio.ext.gone
import com.ralrovio.ext.visible

class QuestionBankListAdapter(
    val onBgListener: (DirListsBean.Lists, Int) -> Unit,
    val onReAnswerListener: (DirListsBean.Lists, Int) -> Unit,
    val onLastListener: (DirListsBean.Lists, Int) -> Unit
) :
    BaseQuickAdapter<DirListsBean.Lists, QuestionBankListAdapter.ViewHolder2>(R.layout.item_question_bank_list) {
    /**
     * Ids of opened rows; convert only switches isExpand on from this list, never off.
     */
    val expandLists = mutableListOf<Int>()

    class ViewHolder2(view: View) : BaseViewHolder(view) {
        // Created on the first bind of this holder and reused when the holder is recycled for
        // other rows.
        var adapterItem: QuestionBankListAdapterItem? = null
    }

    class QuestionBankListAdapterItem : BaseQuickAdapter<DirListsBean.Lists, BaseViewHolder>(R.layout.item_question_bank_list_item) {
        override fun convert(helper: BaseViewHolder, item: DirListsBean.Lists) {
            // Registers both views for the child click listener that the outer convert sets on
            // this adapter.
            helper.addOnClickListener(R.id.ll_bg, R.id.tv_re_answer)
            with(helper.getView<TextView>(R.id.tv_mc)) {
                maxLines = 3
                text = item.simple_name + " " + item.name
            }
            if (item.is_last == 1) {
                helper.getView<View>(R.id.iv_right).gone()
                helper.getView<View>(R.id.tv_shang_ci).visible()
            } else {
                helper.getView<View>(R.id.iv_right).visible()
                helper.getView<View>(R.id.tv_shang_ci).gone()
            }
            // Answered over total, e.g. answer_total_num 3 and question_num 10 show 3/10.
            helper.setText(R.id.tv_num, "${item.answer_total_num}/${item.question_num}")
        }
    }

    override fun convert(helper: ViewHolder2, item: DirListsBean.Lists) {
        if (item.id in expandLists) {
            item.isExpand = true
        }
        helper.setImageResource(
            R.id.iv,
            if (item.isExpand) R.drawable.ima_bank_jian else R.drawable.ima_bank_jia
        )
        helper.setBackgroundRes(
            R.id.view_level_1,
            if (item.isExpand) R.drawable.stroke_ffffff_top_15_n else R.drawable.shape_ffffff_15
        )
        helper.setText(R.id.tv_mc, item.simple_name + " " + item.name)
        if (item.is_last == 1) {
            helper.getView<View>(R.id.tv_shang_ci).visible()
        } else {
            helper.getView<View>(R.id.tv_shang_ci).gone()
        }
        helper.getView<TextView>(R.id.tv_shang_ci).click {
            // Reads the row from data by layoutPosition at click time rather than using the
            // captured item.
            onLastListener.invoke(data[helper.layoutPosition],helper.layoutPosition)
        }
        helper.setText(R.id.tv_num, "${item.answer_total_num}/${item.question_num}")

        helper.getView<View>(R.id.view_level_1).setOnClickListener {
            // Rows with no children never toggle.
            if (item.child.isEmpty()) return@setOnClickListener
            item.isExpand = !item.isExpand
            // The rebind runs on a later layout pass, so expandLists is already updated when
            // convert runs again.
            notifyItemChanged(helper.layoutPosition)
            if (item.isExpand) {
                expandLists.add(item.id)
            } else {
                expandLists.remove(item.id)
            }
        }
        with(helper.getView<RecyclerView>(R.id.rv)) {
            if (item.isExpand) {
                visible()
            } else {
                gone()
            }
            // The nested list is kept non-focusable, so it cannot take focus when it becomes
            // visible.
            isFocusableInTouchMode = false
            isFocusable = false
            if (helper.adapterItem == null) {
                layoutManager = LinearLayoutManager(mContext)
                helper.adapterItem = QuestionBankListAdapterItem()
                adapter = helper.adapterItem
                helper.adapterItem!!.setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.ll_bg -> {
                            // position is the index inside this row's child list, not the outer
                            // row position.
                            onBgListener.invoke(helper.adapterItem!!.data[position],position)
                        }

                        R.id.tv_re_answer -> {
                            onReAnswerListener.invoke(helper.adapterItem!!.data[position],position)
                        }
                    }
                }
            }
            // Runs on every bind, so a recycled holder's nested list always shows the current
            // row's children.
            helper.adapterItem!!.setNewData(item.child)
        }
    }
}

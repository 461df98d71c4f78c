/*
 * Binds past-exam paper rows with the paper name, the user's progress and the site-wide answer
 * count. Taps on the row background, the report view and the print view are reported through
 * child-click listeners.
 */
package com.ralrovio.business.questionbank.questiobanklist.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.PaperListsBean

class PreviousExamsListAdapter :
    BaseQuickAdapter<PaperListsBean.Lists, BaseViewHolder>(R.layout.item_previous_exams_list) {
    override fun convert(helper: BaseViewHolder, item: PaperListsBean.Lists) {
        helper.addOnClickListener(R.id.ll_bg, R.id.tv_bao_gao, R.id.ll_da_yin)

        // setText returns the holder, which allows the chained calls. Progress is answered count
        // over question count, for example 3 answered of 20 shows 3/20.
        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_jin_du, "${item.answer_total_num}/${item.question_num}")
            .setText(R.id.tv_yi_da, "全网已答" + item.answer_num + "次")

    }
}

/*
 * Binds answer-record rows. A numeric tag becomes a fixed label, and the record's type and status
 * decide which action buttons are shown. The delete, retry, continue and report buttons are
 * registered as child-click targets, so taps on them reach the adapter's item-child click
 * listener.
 */
package com.ralrovio.business.questionbank.questiobanklist.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.ReportListsBean

class AnswerRecordListAdapter :
    BaseQuickAdapter<ReportListsBean.Lists, BaseViewHolder>(R.layout.item_answer_record_list) {
    override fun convert(helper: BaseViewHolder, item: ReportListsBean.Lists) {
        helper.addOnClickListener(R.id.tv_del, R.id.tv_chong_xin, R.id.tv_ji_xu, R.id.tv_bao_gao)
        // Tags 1 to 5 each map to their own label; any other tag gives an empty label.
        helper.setText(R.id.tv_type, when (item.tag) {
            1 -> "章节练习"
            2 -> "刷破题"
            3 -> "历年真题"
            4 -> "模考比赛"
            5 -> "随机练习"
            else -> ""
        })
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_time, item.updated_at)

        // All three action buttons are hidden first because row views are recycled. The cases
        // below then show only what the current record needs, while delete is never hidden.
        helper.setGone(R.id.tv_chong_xin, true)
        helper.setGone(R.id.tv_ji_xu, true)
        helper.setGone(R.id.tv_bao_gao, true)


        // Traced: type 1 shows continue when status is 2 and report otherwise; type 2 shows
        // continue only when status is 2; any other type shows no action button.
        when (item.type) {
            1 -> {
                if (item.status == 2) {
                    helper.setGone(R.id.tv_ji_xu, false)
                } else {
                    helper.setGone(R.id.tv_bao_gao, false)
                }
            }
            2 -> {
                if (item.status == 2) {
                    helper.setGone(R.id.tv_ji_xu, false)
                }
            }
            // Type 3 always shows retry, and status 2 adds continue.
            3 -> {
                if (item.status == 2) {
                    helper.setGone(R.id.tv_chong_xin, false)
                    helper.setGone(R.id.tv_ji_xu, false)
                } else {
                    helper.setGone(R.id.tv_chong_xin, false)
                }
            }
        }
    }
}

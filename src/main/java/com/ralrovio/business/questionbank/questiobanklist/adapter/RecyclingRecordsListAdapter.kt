/*
 * Binds DirQuestionListsBean.Lists rows into item_recycling_records_list. iv_xuan_ze follows
 * isSelect, llDry gets the adjusted content and a derived type, and tvShiJian shows op_time. A
 * "select" payload refreshes only the selection image. Taps on tv_lian_xi and ll_bg reach whatever
 * item child click listener the owner sets.
 */
package com.ralrovio.business.questionbank.questiobanklist.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.databinding.ItemRecyclingRecordsListBinding

class RecyclingRecordsListAdapter : BaseQuickAdapter<DirQuestionListsBean.Lists, BaseViewHolder>(R.layout.item_recycling_records_list) {


    override fun convertPayloads(helper: BaseViewHolder, item: DirQuestionListsBean.Lists, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.convertPayloads(helper, item, payloads)
        } else {
            // Only the first payload is checked; any other value leaves the row as it was.
            val payload = payloads[0]
            if (payload == "select") {
                if (item.isSelect) {
                    helper.setImageResource(R.id.iv_xuan_ze, R.drawable.ima_hcsp_xz)
                } else {
                    helper.setImageResource(R.id.iv_xuan_ze, R.drawable.ima_hcsp_wxz)
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: DirQuestionListsBean.Lists) {
        helper.addOnClickListener(
            R.id.tv_lian_xi,
            R.id.ll_bg
        )


        if (item.isSelect) {
            helper.setImageResource(R.id.iv_xuan_ze, R.drawable.ima_hcsp_xz)
        } else {
            helper.setImageResource(R.id.iv_xuan_ze, R.drawable.ima_hcsp_wxz)
        }

        with(ItemRecyclingRecordsListBinding.bind(helper.itemView)) {
            // The line count comes from item.type, not from the derived type; other values set
            // nothing here.
            when (item.type) {
                1, 2 -> {
                    llDry.setTextLine(2)

                }

                3 -> {
                    llDry.setTextLine(5)
                }
            }

            llDry.setTextIsSelectable(false)
            // Inserts two dots after every src=, e.g. src=x becomes src=..x.
            val content = item.content.replace("src=", "src=..")
            val type: Int
            // A positive parent_id forces type 3 whatever item.type is, e.g. parent_id 4 with type
            // 2 gives 3.
            if (item.parent_id > 0) {
                type = 3
            } else {
                type = item.type
            }

            llDry.setDry(
                content,
                false,
                type,
                item.is_discard == 1,
                item.year,
                isShowLabel = true,
                isFromList = true, isClick = false

            )
            tvShiJian.text = item.op_time
        }
    }

}

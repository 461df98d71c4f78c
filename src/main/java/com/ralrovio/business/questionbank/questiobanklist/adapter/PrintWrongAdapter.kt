/*
 * Binds one DirQuestionListsBean.Lists per row of item_print_wrong. The iv_xuan_ze image follows
 * isSelect, llDry receives the adjusted content and a derived type, tvShiJian shows op_time, and
 * tvDaYin shows a label and colour chosen by isPrint. A full bind goes through convert. A partial
 * update whose first payload is "select" only swaps the selection image, so toggling isSelect with
 * that payload leaves llDry alone.
 */
package com.ralrovio.business.questionbank.questiobanklist.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.databinding.ItemPrintWrongBinding
import com.ralrovio.ext.color

class PrintWrongAdapter : BaseQuickAdapter<DirQuestionListsBean.Lists, BaseViewHolder>(R.layout.item_print_wrong) {

    override fun convertPayloads(helper: BaseViewHolder, item: DirQuestionListsBean.Lists, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.convertPayloads(helper, item, payloads)
        } else {
            // Only the first payload is read; any other value leaves the row untouched.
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
        if (item.isSelect) {
            helper.setImageResource(R.id.iv_xuan_ze, R.drawable.ima_hcsp_xz)
        } else {
            helper.setImageResource(R.id.iv_xuan_ze, R.drawable.ima_hcsp_wxz)
        }
        with(ItemPrintWrongBinding.bind(helper.itemView)) {
            // The line count follows item.type, not the type derived below; a type other than 1, 2
            // or 3 sets no count here.
            when (item.type) {
                1, 2 -> {
                    llDry.setTextLine(2)

                }

                3 -> {
                    llDry.setTextLine(5)
                }
            }

            llDry.setTextIsSelectable(false)
            // Each occurrence of src= gets two dots after it, so src=x becomes src=..x.
            val content = item.content.replace("src=", "src=..")
            val type: Int
            // An item with a parent_id above zero is passed as type 3, e.g. parent_id 7 with type
            // 1 gives 3.
            if (item.parent_id > 0) {
                type = 3
            } else {
                type = item.type
            }

            llDry.setDry(
                content, false, type, item.is_discard == 1,
                item.year, isShowLabel = true, isFromList = true, isClick = false
            )
            tvShiJian.text = item.op_time
            if (item.isPrint) {
                tvDaYin.text = "已打印"
                tvDaYin.setTextColor(color(mContext, R.color.c_fb4664))
            } else {
                tvDaYin.text = "未打印"
                tvDaYin.setTextColor(color(mContext, R.color.c_999999))
            }
        }
    }
}

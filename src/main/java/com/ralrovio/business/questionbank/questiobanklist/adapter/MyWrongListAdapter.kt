/*
 * Binds wrong-question rows: it limits the stem's lines by question type, passes the rewritten
 * content and flags to llDry, and shows the op_time text.
 */
package com.ralrovio.business.questionbank.questiobanklist.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.databinding.ItemMyWrongListBinding

class MyWrongListAdapter :
    BaseQuickAdapter<DirQuestionListsBean.Lists, BaseViewHolder>(R.layout.item_my_wrong_list) {
    override fun convert(helper: BaseViewHolder, item: DirQuestionListsBean.Lists) {
        val mBinding = ItemMyWrongListBinding.bind(helper.itemView)
        // Types 1 and 2 show 2 lines and type 3 shows 5; other types keep the line count already
        // on the view.
        when (item.type) {
            1, 2 -> {
                mBinding.llDry.setTextLine(2)
            }
            3 -> {
                mBinding.llDry.setTextLine(5)
            }
        }

        mBinding.llDry.setTextIsSelectable(false)

        // Inserts ".." after each "src=", so src="q.png" becomes src=.."q.png".
        val content = item.content.replace("src=", "src=..")
        // Child questions, meaning parent_id above 0, are drawn as type 3; for example, parent_id
        // 9 with type 1 passes 3.
        val type = if (item.parent_id > 0) 3 else item.type
        mBinding.llDry.setDry(
            content,
            false,
            type,
            item.is_discard == 1,
            item.year,
            true,
            true,
            false
        )

        mBinding.tvShiJian.text=item.op_time

    }
}

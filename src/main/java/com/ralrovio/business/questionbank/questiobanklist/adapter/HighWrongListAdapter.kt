/*
 * Binds high-error question rows: it sets the stem's line count from the question type, passes the
 * rewritten content to the llDry view, and shows the site-wide correct rate.
 */
package com.ralrovio.business.questionbank.questiobanklist.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.databinding.ItemHighWrongListBinding

class HighWrongListAdapter :
    BaseQuickAdapter<DirQuestionListsBean.Lists, BaseViewHolder>(R.layout.item_high_wrong_list) {
    override fun convert(helper: BaseViewHolder, item: DirQuestionListsBean.Lists) {
        val mBinding = ItemHighWrongListBinding.bind(helper.itemView)
        // Types 1 and 2 get 2 lines and type 3 gets 5; any other type makes no setTextLine call.
        when (item.type) {
            1, 2 -> {
                mBinding.llDry.setTextLine(2)
            }
            3 -> {
                mBinding.llDry.setTextLine(5)
            }
        }

        mBinding.llDry.setTextIsSelectable(false)

        // Inserts ".." after every "src=" in the content, so src="x" becomes src=.."x".
        val content = item.content.replace("src=", "src=..")
        // Any question with a parent_id above 0 is rendered as type 3. For example, parent_id 7
        // with type 1 gives 3.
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

        // right_rate is shown with a percent sign appended, e.g. 85 becomes 85%.
        mBinding.tvZql.text = "全网正确率：${item.right_rate}%"

    }
}

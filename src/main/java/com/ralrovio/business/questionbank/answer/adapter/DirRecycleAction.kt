/*
 * Click handler for a question's recycle label. If the item is not yet recycled, it shows a
 * confirmation dialog. On confirm it flags the item, restyles the label and tells the adapter's
 * listener; cancel only closes the dialog.
 */
package com.ralrovio.business.questionbank.answer.adapter

import android.widget.TextView
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.color
import com.ralrovio.ext.compoundDrawable

//回收站点击
class DirRecycleAction(
    private val item: DirQuestionListsBean.Lists,
    private val adapter: ChapterAnswerAdapter,
    private val view: TextView,
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        // An item already flagged as recycled ignores further clicks and opens no dialog.
        if (item.isRecycl) return
        IOSDialogBuilder2(view.context)
            .setTitle("回收的题目将不再答题页面展示\n可以在题库首页中的回收站恢复本题")
            .setPositiveListener("确定") { dialog ->
                item.isRecycl = true
                view.text = "已进回收站"
                view.setTextColor(view.context.color(R.color.c_fb4664))
                view.compoundDrawable(R.drawable.ima_bank_ica_sc_2)
                adapter.onClickListener?.onRecycl(item)
                dialog.dismiss()
            }
            .setNegativeListener("取消") { dialog ->
                dialog.dismiss()
            }
            .build()
            .show()
    }

}

/*
 * Row holder that can carry a nested BankCommentItemAdapter, which is null until assigned.
 */
package com.ralrovio.business.questionbank.answer.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 材料题型兼容题
 */
class ViewHolder2(view: View) : BaseViewHolder(view) {
    var adapterItem: BankCommentItemAdapter? = null
}

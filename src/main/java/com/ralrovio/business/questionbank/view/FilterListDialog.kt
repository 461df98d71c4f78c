/*
 * Shows a full-width popup that holds a grid of selectable labels. The constructor inflates the
 * layout and configures the popup. It then gives the list a GridLayoutManager with spanCount
 * columns and an adapter that styles each SelectItemBean by its isSelected flag. Callers fill
 * mAdapter and set the flags, and tapping the popup's root view closes it.
 */
package com.ralrovio.business.questionbank.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrovio.R
import com.ralrovio.ext.click
import com.ralrovio.ext.dividerGridSpace

/**
 * @Description: 筛选列表弹窗
 */
class FilterListDialog(var context: Context, spanCount: Int) : PopupWindow() {
    var rv: RecyclerView
    val mAdapter by lazy { SelectItemAdapter() }

    /**
     * isSelected is mutable so an existing item can be toggled in place; its row only changes
     * style when the adapter binds it again.
     */
    data class SelectItemBean(val name: String, var isSelected: Boolean = false)

    init {
        contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_filter_list, null)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true
        /**
         * With the popup focusable and outside-touchable, a touch outside it dismisses the popup.
         */
        isOutsideTouchable = true
        setClippingEnabled(false)
        /**
         * A transparent background drawable means only the inflated layout is visible.
         */
        setBackgroundDrawable(ColorDrawable(0))
        contentView.click {
            dismiss()
        }
        rv = contentView.findViewById(R.id.rv)
        rv.layoutManager = GridLayoutManager(context, spanCount)
        rv.dividerGridSpace(spanCount, 10f, false)
        rv.adapter = mAdapter
    }

    class SelectItemAdapter :
        BaseQuickAdapter<SelectItemBean, BaseViewHolder>(R.layout.item_filter_list_item) {
        /**
         * Null items are skipped. Selected rows get the shape_18dfd9_50 background with c_ffffff
         * text, and all other rows get shape_f7fafa_50 with c_666666.
         */
        override fun convert(holder: BaseViewHolder, item: SelectItemBean?) {
            item?.let {
                holder.setText(R.id.tv, it.name)
                if (it.isSelected) {
                    holder.setBackgroundRes(R.id.tv, R.drawable.shape_18dfd9_50)
                    holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.c_ffffff))
                } else {
                    holder.setBackgroundRes(R.id.tv, R.drawable.shape_f7fafa_50)
                    holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.c_666666))
                }
            }
        }
    }
}

/*
 * Bottom sheet that lists PoYearListsBean.Lists items with one row highlighted as selected. When
 * tvQd is tapped it reports that item's id and name to onItemClick. setData loads the list and
 * preselects an item, and showDialog opens the sheet only when the adapter has data. Tapping a row
 * moves the highlight. The selected index is kept in the adapter's lv1_pos, which setData, the row
 * click handler, the confirm button and convert all share.
 */
package com.ralrovio.business.questionbank.view

import android.content.Context
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.PoYearListsBean
import com.ralrovio.databinding.DialogPoYearListBinding
import com.ralrovio.ext.click
import com.ralrovio.ext.gone
import com.ralrovio.ext.visible

class PoYearListDialog(context: Context,val onItemClick:(Int,String)->Unit) : Dialog(context,R.style.BottomDialogTheme) {

    init {
        initView()
    }

    /**
     * Assigned in initView, which init runs, so it is set before any caller can reach setData or
     * showDialog.
     */
    private lateinit var adapter: PoYearListAdapter
    private fun initView(){
        val binding = DialogPoYearListBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.BOTTOM)

        binding.apply {
            rv.layoutManager = LinearLayoutManager(context)
            adapter = PoYearListAdapter()
            rv.adapter = adapter

            // notifyDataSetChanged redraws every row, so the old highlight is cleared as the new
            // one is drawn.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.lv1_pos = position
                adapter.notifyDataSetChanged()

            }

            tvQd.click {
                // Uses the item at lv1_pos, which is either the last clicked row or the index
                // chosen by setData.
                onItemClick(adapter.data[adapter.lv1_pos].id,adapter.data[adapter.lv1_pos].name)
                dismiss()
            }
        }
    }

    /**
     * Returns the index of the last item with is_last == 1, or 0 if there is none. lv1_pos is
     * set to the same index.
     */
    fun setData(poYearLists:List<PoYearListsBean.Lists>?):Int{
        // A later match overwrites an earlier one: for is_last values 0, 1, 0, 1, both the result
        // and lv1_pos end up as 3.
        var pos = 0
        adapter.lv1_pos = 0
        if (poYearLists.isNullOrEmpty()){
            // Null or empty input clears the list, so showDialog then shows a toast instead of
            // opening.
            adapter.setNewData(null)
        }else{
            poYearLists.forEachIndexed { index, lists ->
                if (lists.is_last == 1){
                    adapter.lv1_pos = index
                    pos = index
                }
            }
            adapter.setNewData(poYearLists)
        }
        return pos
    }

    fun showDialog(){
        if (adapter.data.isEmpty()){
            ToastUtil.toastShortMessage("暂无数据")
            return
        }
        this.show()
    }


    class PoYearListAdapter : BaseQuickAdapter<PoYearListsBean.Lists,BaseViewHolder>(R.layout.item_po_year_list){
        /**
         * Index of the highlighted row; convert compares it with each holder's layoutPosition.
         */
        var lv1_pos = 0
        override fun convert(holder: BaseViewHolder, item: PoYearListsBean.Lists) {
            holder.setText(R.id.tv,item.name)
            if (lv1_pos == holder.layoutPosition){
                holder.setBackgroundRes(R.id.view_bg,R.color.c_f0fcfc)
                holder.getView<View>(R.id.iv).visible()
                holder.setTextColor(R.id.tv,ContextCompat.getColor(mContext,R.color.c_01b2ad))
            }else{
                holder.setBackgroundRes(R.id.view_bg,R.color.background)
                holder.getView<View>(R.id.iv).gone()
                holder.setTextColor(R.id.tv,ContextCompat.getColor(mContext,R.color.c_333333))
            }
        }

    }
}

/*
 * Bottom sheet that splits questionIds into pages of 100 and lists them on a wheel. On submit it
 * passes the chosen 1-based page number to onClickListener, then closes. Moving the wheel updates
 * page, and the close icon dismisses without calling back.
 */
package com.ralrovio.business.questionbank.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.ralrovio.R
import com.ralrovio.databinding.DialogJumpPageBinding
import com.ralrovio.ext.click
import com.ralrovio.ext.onClick

/**
 * @Description: 跳页弹窗
 */
class JumpPageDialog(
    context: Context,
    val questionIds: List<Int>,
    val onClickListener:(Int)->Unit
) :Dialog(context,R.style.BottomDialogTheme) {

    /**
     * 1-based; it stays 1 if the wheel is never moved.
     */
    var page = 1

    init {
        initView()
    }

    fun initView(){
        val binding = DialogJumpPageBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.BOTTOM)

        binding.apply {
            ivGb.onClick{
                dismiss()
            }

            val data = ArrayList<String>()
            // Makes one label per chunk of 100 ids. With 250 ids the labels cover 1-100, 101-200
            // and 201-250, because the last, short chunk ends at questionIds.size. An empty list
            // gives no labels.
            questionIds.chunked(100).forEachIndexed { index, item ->
                if(item.size == 100){
                    data.add("第${index + 1}页 （${(index * 100 + 1)}-${(index + 1) * 100}）")
                }else{
                    data.add("第${index + 1}页 （${(index * 100 + 1)}-${questionIds.size}）")
                }
            }
            optionWheelLayout.setData(data)
            optionWheelLayout.setOnOptionSelectedListener { position, _ ->
                page = position + 1
            }

            tvSubmit.click {
                onClickListener(page)
                dismiss()
            }
        }
    }
}

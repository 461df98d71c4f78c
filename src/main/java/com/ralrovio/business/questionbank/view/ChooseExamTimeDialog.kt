/*
 * Bottom-anchored dialog that lets the user pick a date on a wheel and returns it as text. The
 * confirm button builds the string from the wheel's current selection, calls onSelectDataListener
 * and closes. The close icon dismisses without calling it.
 */
package com.ralrovio.business.questionbank.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.ralrovio.R
import com.ralrovio.ext.onClick

class ChooseExamTimeDialog(context: Context, var onSelectDataListener: ((data: String) -> Unit)) : Dialog(
    context,
    R.style.BottomDialogTheme
) {
    init {
        initView()
    }

    fun initView() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_choose_exam_time, null)
        setContentView(view)
        // Sized after setContentView to full width and content height, then pinned to the bottom
        // edge.
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window!!.setGravity(Gravity.BOTTOM)
        val dateWheelLayout = view.findViewById<DateWheelLayout>(R.id.dateWheelLayout)

        val iv_gb = findViewById<View>(R.id.iv_gb)
        iv_gb.onClick {
            dismiss()
        }

        val bt =findViewById<View>(R.id.bt)
        bt.onClick {
            // Joins year, month and day with hyphens and no zero padding, so single-digit months
            // or days give a shorter string. The callback runs before dismiss.
            onSelectDataListener.invoke("${dateWheelLayout.selectedYear}-${dateWheelLayout.selectedMonth}-${dateWheelLayout.selectedDay}")
            dismiss()
        }

    }


}

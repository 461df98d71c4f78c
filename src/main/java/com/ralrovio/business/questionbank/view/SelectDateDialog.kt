/*
 * Shows a bottom dialog in which two radio buttons choose whether the date wheel edits the start
 * or the end of a date range. Each wheel selection rewrites the label of the checked button and
 * stores the date as a year-month-day string in start_time or end_time. Submit requires both
 * strings and rejects a start later than the end before it passes the pair to onSelectDataListener
 * and closes.
 */
package com.ralrovio.business.questionbank.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.R
import com.ralrovio.ext.onClick
import com.ralrovio.util.DateUtils

/**
 * 选择日期
 */
class SelectDateDialog(
    context: Context,
    var onSelectDataListener: (startTime: String, endTime: String) -> Unit
) : Dialog(context, R.style.BottomDialogTheme) {

    /**
     * Empty means this end of the range has not been picked yet, and submit treats it as missing.
     */
    private var start_time = ""
    private var end_time = ""

    init {
        initView()
    }

    fun initView() {
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_select_date, null)
        setContentView(view)
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window!!.setGravity(Gravity.BOTTOM)
        // Finding the view on the Dialog works here because setContentView has already attached
        // the layout.
        findViewById<View>(R.id.iv_gb).onClick {
            dismiss()
        }
        val rb1 = view.findViewById<RadioButton>(R.id.rb_1)
        val rb2 = view.findViewById<RadioButton>(R.id.rb_2)
        val dateWheelLayout = view.findViewById<DateWheelLayout>(R.id.dateWheelLayout)
        // rb1 starts checked, so the first wheel selection fills the start date.
        rb1.isChecked = true //默认选中
        // The earliest selectable date is the start of 2015, and both the latest and the initially
        // shown date are today, so future dates cannot be picked.
        dateWheelLayout.setRange(
            DateEntity.target(2015, 1, 1),
            DateEntity.today(),DateEntity.today()
        ) //设置时间区间 从2015年开始到今天结束，默认显示从今天开始
        dateWheelLayout.setOnDateSelectedListener { year, month, day ->
            if (rb1.isChecked) {
                rb1.text = "${year}年${month}月${day}日"
                // The year, month and day are joined without zero padding, which matches the
                // "yyyy-M-d" pattern used to parse them on submit.
                start_time = dateWheelLayout.selectedYear.toString() + "-" + dateWheelLayout.selectedMonth + "-" + dateWheelLayout.selectedDay
            } else {
                rb2.text = "${year}年${month}月${day}日"
                end_time = dateWheelLayout.selectedYear.toString() + "-" + dateWheelLayout.selectedMonth + "-" + dateWheelLayout.selectedDay
            }
        }
        view.findViewById<View>(R.id.tv_submit).onClick {
            if (start_time == "" || end_time == "") {
                ToastUtil.toastShortMessage("请选择时间")
                return@onClick
            } else {
                // Both strings are parsed with the same pattern and subtracted; a positive
                // difference means the start is after the end and blocks the submit, while equal
                // dates pass.
                val dataTime1 = DateUtils.dataToString(start_time, "yyyy-M-d")
                val dataTime2 = DateUtils.dataToString(end_time, "yyyy-M-d")
                val cha = dataTime1 - dataTime2
                if (cha > 0) {
                    ToastUtil.toastShortMessage("开始时间不能大于结束时间")
                    return@onClick
                }
            }
            onSelectDataListener(start_time, end_time)
            dismiss()
        }

    }
}

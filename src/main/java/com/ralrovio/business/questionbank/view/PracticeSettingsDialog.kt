/*
 * Builds a bottom-anchored dialog for setting up daily practice, with a four-column grid that
 * picks the subject and three radio groups that pick question source, question type and question
 * count. When daySetInfoBean has is_set equal to 1 and a non-null detail, the saved values
 * preselect the radios; otherwise the first option in each group is checked. Checked-change
 * listeners keep three local variables in step with the radios, and a grid tap updates the
 * subject_id property. On submit these values go to onSubmit with a flag saying whether they
 * differ from the saved detail, and then the dialog closes.
 */
package com.ralrovio.business.questionbank.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.DaySetInfoBean
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.databinding.DialogPracticeSettingsBinding
import com.ralrovio.ext.click
import com.ralrovio.ext.dividerGridSpace

/**
 * 练习设置弹窗  （每日一练）
 */
class PracticeSettingsDialog(
    context: Context,
    val daySetInfoBean: DaySetInfoBean,
    var subject_id: Int,
    val subjectList: MutableList<SubjectListsBean.Lists>,
    val onSubmit: (subject_id: Int, question_source: Int, question_type: Int, question_num: Int, diffSet: Boolean) -> Unit
) : Dialog(context, R.style.BottomDialogTheme) {

    /**
     * initView runs during construction, so the layout and listeners are in place before the
     * caller shows the dialog.
     */
    init {
        initView()
    }

    fun initView() {
        // These defaults (source 1, type 1, 10 questions) match the radios checked in the else
        // branch below, so submitting without touching anything sends 1, 1, 10.
        var question_source = 1
        var question_type = 1
        var question_num = 10
        val binding = DialogPracticeSettingsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Called after setContentView so the dialog spans the full width, fits its content height
        // and sits at the bottom of the screen.
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window!!.setGravity(Gravity.BOTTOM)

        binding.rvSubject.layoutManager = GridLayoutManager(context, 4)
        binding.rvSubject.dividerGridSpace(4,10f, false)//设置分割线
        val adapter = FilterListDialog.SelectItemAdapter()
        binding.rvSubject.adapter = adapter
        // Keeps a single selection by clearing every item and marking the tapped one; position
        // also indexes subjectList because dataList is built from it in the same order.
        adapter.setOnItemClickListener { _, _, position ->//条目点击选中状态
            for (datum in adapter.data) {
                datum.isSelected = false
            }
            adapter.data[position].isSelected = true
            adapter.notifyDataSetChanged()
            subject_id = subjectList[position].id
        }
        val dataList = mutableListOf<FilterListDialog.SelectItemBean>()
        subjectList.forEach {
            // An item starts selected only if its id equals the subject_id passed in; if no id
            // matches, nothing is highlighted and subject_id keeps that value.
            val checkBean = FilterListDialog.SelectItemBean(it.name,this.subject_id == it.id)
            dataList.add(checkBean)
        }
        adapter.setNewData(dataList)

        // The restore runs before the listeners are attached, so these check() calls do not fire
        // them; the local variables are assigned directly instead.
        if (daySetInfoBean.is_set==1&&daySetInfoBean.detail!=null){
            question_source = daySetInfoBean.detail!!.question_source
            question_type = daySetInfoBean.detail!!.question_type
            question_num = daySetInfoBean.detail!!.question_num
            // Any source other than 1 selects the wrong-questions button.
            if (daySetInfoBean.detail!!.question_source == 1) {
                binding.rgSource.check(R.id.rb_source_all)
            } else {
                binding.rgSource.check(R.id.rb_source_wrong)
            }
            // A type or count outside the listed values leaves that group unchecked, but the local
            // variable still holds the saved number and is sent on submit.
            if (daySetInfoBean.detail!!.question_type == 1) {
                binding.rgType.check(R.id.rb_all)
            } else  if (daySetInfoBean.detail!!.question_type == 2) {
                binding.rgType.check(R.id.rb_single)
            } else if (daySetInfoBean.detail!!.question_type == 3) {
                binding.rgType.check(R.id.rb_multiple)
            }
            if (daySetInfoBean.detail!!.question_num == 10) {
                binding.rgNum.check(R.id.rb_10)
            } else  if (daySetInfoBean.detail!!.question_num == 20) {
                binding.rgNum.check(R.id.rb_20)
            } else  if (daySetInfoBean.detail!!.question_num == 30) {
                binding.rgNum.check(R.id.rb_30)
            } else if (daySetInfoBean.detail!!.question_num == 50) {
                binding.rgNum.check(R.id.rb_50)
            } else if (daySetInfoBean.detail!!.question_num == 80) {
                binding.rgNum.check(R.id.rb_80)
            } else if (daySetInfoBean.detail!!.question_num == 100) {
                binding.rgNum.check(R.id.rb_100)
            }
        } else {
            binding.rbSourceAll.isChecked = true
            binding.rbAll.isChecked = true
            binding.rb10.isChecked = true
        }

        binding.ivGb.click {
            dismiss()
        }

        // An unknown id falls back to 1, and the other two groups fall back in the same way (type
        // 1, count 10).
        binding.rgSource.setOnCheckedChangeListener { radioGroup, checkedId ->
            question_source = when (checkedId) {
                R.id.rb_source_all -> 1   // 全部
                R.id.rb_source_wrong -> 2   // 错题
                else -> 1
            }
        }

        binding.rgType.setOnCheckedChangeListener { _, checkedId ->
            question_type = when (checkedId) {
                R.id.rb_all -> 1   // 全部
                R.id.rb_single -> 2  // 单选
                R.id.rb_multiple -> 3  // 多选
                else -> 1
            }
        }

        binding.rgNum.setOnCheckedChangeListener { _, checkedId ->
            question_num = when (checkedId) {
                R.id.rb_10 -> 10  // 10道
                R.id.rb_20 -> 20 // 20道
                R.id.rb_30 -> 30  // 30道
                R.id.rb_50 -> 50  // 50道
                R.id.rb_80 -> 80  // 80道
                R.id.rb_100 -> 100  // 100道
                else -> 10
            }
        }

        binding.tvSubmit.click {
            // The flag is true when any of the three values differs from detail. For example,
            // saved 1/1/10 with 20 now chosen gives true. With no detail the flag is always true,
            // and subject_id is never compared.
            val noSave = daySetInfoBean.detail?.let { detail ->
                !(detail.question_source == question_source &&  // 试题来源是否相同
                        detail.question_type == question_type && // 试题类型是否相同
                        detail.question_num == question_num) // 题目个数是否相同
            } ?: true
            onSubmit(subject_id, question_source, question_type, question_num,noSave)
            dismiss()
        }
    }
}

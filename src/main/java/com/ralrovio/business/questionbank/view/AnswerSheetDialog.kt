/*
 * Shows a bottom-anchored answer-sheet dialog whose question grid and action buttons forward taps
 * to an OnAnswerSheetDialogClickListener, dismissing the dialog after each forwarded tap. The
 * constructor builds the views, wires the clicks and installs the adapter once. setData then
 * re-runs initView, which sizes the window, picks which state rows and button groups are visible
 * from questionBankListType, isRecite and questionBankType, and copies isRecite into the adapter
 * before the list is loaded. Callers should set isRecite and the two type strings before calling
 * setData, because they are read there and not when they change.
 */
package com.ralrovio.business.questionbank.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrovio.R
import com.ralrovio.business.questionbank.report.adapter.AnswerSheetAdapter
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.databinding.DialogAnswerSheetBinding
import com.ralrovio.ext.click
import com.ralrovio.ext.gone
import com.ralrovio.ext.onClick
import com.ralrovio.ext.visible
import com.ralrovio.util.ScreenUtils

class AnswerSheetDialog(
    context: Context,
    var questionBankType: String,
    var questionBankListType: String,
    val listener: OnAnswerSheetDialogClickListener
) : Dialog(context, R.style.BottomDialogTheme) {

    private lateinit var mBinding: DialogAnswerSheetBinding
    private lateinit var mAdapter: AnswerSheetAdapter

    /**
     * Read only inside initView, so a change takes effect on the next setData or initView call.
     */
    var isRecite = false

    init {
        mBinding = DialogAnswerSheetBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        window!!.setGravity(Gravity.BOTTOM)

        mBinding.ivGb.onClick {
            dismiss()
        }

        mBinding.tvRandomSubmit.onClick {
            listener.submitAnswerDialogClick()
            dismiss()
        }

        mBinding.tvExamAnew.click {
            listener.reAnswerQuestionDialogClick()
            dismiss()
        }

        mBinding.tvExamSubmit.onClick {
            listener.submitAnswerDialogClick()
            dismiss()
        }

        mBinding.tvAnew.click {
            listener.reAnswerQuestionDialogClick()
            dismiss()
        }
        mBinding.tvSubmit.onClick {
            listener.submitAnswerDialogClick()
            dismiss()
        }
        mBinding.tvBackReport.onClick {
            listener.backReportDialogClick()
            dismiss()
        }
        // Five cells per row, so 12 questions fill two full rows and two cells of a third.
        mBinding.rv.layoutManager = GridLayoutManager(context, 5)
        mAdapter = AnswerSheetAdapter()
        mBinding.rv.adapter = mAdapter
        // An entry whose t is null is ignored and the dialog stays open; otherwise its question id
        // is passed on and the dialog closes.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data[position].t?.let { data ->
                listener.answerSheetDialogClick(data.id)
                dismiss()
            }
        }
    }

    fun initView() {
        // Multiplying before dividing keeps integer precision: a 2000 px screen gives 2000 * 3 / 5
        // = 1200 px of height, at full width.
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenHeight(context) * 3 / 5
        )
        mBinding.apply {
            // The "答题报告" case takes priority over isRecite and questionBankType, showing only the
            // back-to-report button and the normal state row.
            when (questionBankListType) {
                "答题报告" -> {
                    llState.visible()
                    llStateExam.gone()

                    tvRandomSubmit.gone()
                    tvBackReport.visible()

                    llExamSubmit.gone()
                    llSubmit.gone()
                }
                else -> {
                    tvBackReport.gone()
                    // Recite mode hides every submit group, so the sheet only serves for jumping
                    // to questions.
                    if (isRecite) {
                        llState.visible()
                        llStateExam.gone()

                        tvRandomSubmit.gone()
                        llExamSubmit.gone()
                        llSubmit.gone()
                    } else {
                        // "历年真题" and "模拟试卷" show the exam state row and the exam submit group;
                        // "随机练习" shows the single random-submit button; any other value shows the
                        // generic submit group.
                        when (questionBankType) {
                            "历年真题",
                            "模拟试卷" -> {
                                llState.gone()
                                llStateExam.visible()

                                tvRandomSubmit.gone()
                                llExamSubmit.visible()
                                llSubmit.gone()
                            }
                            "随机练习" -> {
                                llState.visible()
                                llStateExam.gone()

                                tvRandomSubmit.visible()
                                llExamSubmit.gone()
                                llSubmit.gone()
                            }
                            else -> {
                                llState.visible()
                                llStateExam.gone()

                                tvRandomSubmit.gone()
                                llExamSubmit.gone()
                                llSubmit.visible()
                            }
                        }
                    }
                }
            }
        }
        mAdapter.isRecite = isRecite
    }

    /**
     * Re-applies the layout on each call, so type or isRecite changes made between calls are
     * reflected.
     */
    fun setData(lists: List<DirQuestionListsBean.Lists>) {
        initView()
        if (lists.isEmpty()) {
            // questionBankType is not pushed to the adapter on this path, so the adapter keeps
            // whatever value it held before.
            mAdapter.setNewData(null)
        } else {
            mAdapter.questionBankType = questionBankType
            mAdapter.setData(lists)
        }
    }

    interface OnAnswerSheetDialogClickListener {
        /**
         * 提交答卷
         */
        fun submitAnswerDialogClick()

        /**
         * 重新作答
         */
        fun reAnswerQuestionDialogClick()

        /**
         * 答题卡
         */
        fun answerSheetDialogClick(question_id: Int)

        /**
         * 返回报告
         */
        fun backReportDialogClick()
    }
}

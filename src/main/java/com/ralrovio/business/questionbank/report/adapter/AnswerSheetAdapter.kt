/*
 * Builds and draws an answer sheet: a grid of numbered question cells split by section headers.
 * setData flattens the list into header and question entries and numbers each question. convert
 * then colours each cell by its answer state. Both steps read questionBankType, so it must be set
 * before setData runs and before rows are drawn. isRecite only changes how cells are coloured.
 */
package com.ralrovio.business.questionbank.report.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrovio.R
import com.ralrovio.data.bean.AnswerSheetBean
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.ext.color

class AnswerSheetAdapter : BaseSectionQuickAdapter<AnswerSheetBean, BaseViewHolder>(R.layout.item_answer_sheet, R.layout.item_answer_sheet_head, null) {

    var questionBankType = ""
    var isRecite = false

    override fun convert(helper: BaseViewHolder, item: AnswerSheetBean?) {
        item?.t?.apply {
            val answerContent = answerContent
            // setGone shows the view when the flag is true and hides it (GONE) otherwise, so the
            // marker appears only when is_indistinct is 1.
            helper.setGone(R.id.iv_mo_hu, is_indistinct==1)

            // For "刷破题" the cell shows the server-side sort value. Other bank types show the
            // questionNumber that setData assigned.
            if (questionBankType == "刷破题") {
                helper.setText(R.id.tv, sort.toString())
            } else {
                helper.setText(R.id.tv, questionNumber.toString())
            }

            // For "历年真题" and "模拟试卷" outside recite mode, the cell shows only answered versus
            // unanswered and no result colour.
            if ((questionBankType == "历年真题" || questionBankType == "模拟试卷")
                    && !isRecite) {

                // has answer
                if (is_answer == 1) {
                    helper.setTextColor(R.id.tv, mContext.color(R.color.c_ffffff))
                    helper.setBackgroundRes(R.id.tv, R.drawable.shape_01b2ad_20)
                } else {
                    helper.setTextColor(R.id.tv, mContext.color(R.color.c_4d4d4d))
                    helper.setBackgroundRes(R.id.tv, R.drawable.stroke_999999_50)
                }

            } else {

                // A type 4 question counts as answered once custom_score is non-empty. An empty
                // custom_score keeps the grey outlined style.
                if (type == 4) {
                    if (answerContent.custom_score == "") {
                        helper.setTextColor(R.id.tv, mContext.color(R.color.c_4d4d4d))
                        helper.setBackgroundRes(R.id.tv, R.drawable.stroke_999999_50)
                    } else {
                        helper.setTextColor(R.id.tv, mContext.color(R.color.c_ffffff))

                        // result 1 and result 2 each map to their own background, and any other
                        // result value falls back to shape_fa6464_100.
                        if (answerContent.result==1) {
                            helper.setBackgroundRes(R.id.tv, R.drawable.shape_01b2ad_20)
                        } else if (answerContent.result==2) {
                            helper.setBackgroundRes(R.id.tv, R.drawable.ima_bank_das_bqd)
                        } else {
                            helper.setBackgroundRes(R.id.tv, R.drawable.shape_fa6464_100)
                        }
                    }
                } else if (answerContent.result_content == "" || is_answer != 1) {
                    helper.setTextColor(R.id.tv, mContext.color(R.color.c_4d4d4d))
                    helper.setBackgroundRes(R.id.tv, R.drawable.stroke_999999_50)
                } else {
                    helper.setTextColor(R.id.tv, mContext.color(R.color.c_ffffff))

                    if (answerContent.result==1) {
                        helper.setBackgroundRes(R.id.tv, R.drawable.shape_01b2ad_20)
                    } else if (answerContent.result==2) {
                        helper.setBackgroundRes(R.id.tv, R.drawable.ima_bank_das_bqd)
                    } else {
                        helper.setBackgroundRes(R.id.tv, R.drawable.shape_fa6464_100)
                    }
                }
            }
        }
    }

    override fun convertHead(helper: BaseViewHolder, item: AnswerSheetBean?) {
        // A header row only carries its group label, which setData passed to the header
        // constructor.
        helper.setText(R.id.tv, item?.header)
    }

    /**
     * Rebuilds the whole adapter list from lists, in order, inserting a header before the first
     * question of each group.
     */
    fun setData(lists: List<DirQuestionListsBean.Lists>) {
        val groupList = mutableListOf<String>()
        val dataList = mutableListOf<AnswerSheetBean>()

        var questionNumber = 1
        lists.forEach {
            // An empty groupName means no header. Types 1 and 2 get a header only in the two exam
            // bank types, while type 3 always gets "材料" plus its caseNumber.
            var groupName = ""
            when (it.type) {
                1 -> {
                    if (questionBankType == "历年真题" || questionBankType == "模拟试卷") groupName = "单选"

                }
                2 -> {
                    if (questionBankType == "历年真题" || questionBankType == "模拟试卷") groupName = "多选"
                }
                3 -> groupName = "材料${it.caseNumber}"
            }

            // The contains check adds each header only once. With types 1, 2, 1 in order, the
            // headers are "单选" then "多选", and the third question follows the "多选" header.
            if (groupName != "" && !groupList.contains(groupName)) {
                groupList.add(groupName)
                dataList.add(AnswerSheetBean(true, groupName))
            }

            // Every top-level entry takes a number, including a type 3 material, which is never
            // added as a cell itself. With types 1, 3, 1, the numbers are 1, 2 and 3, and no cell
            // shows 2.
            it.questionNumber = questionNumber++
            if (it.type == 3) {
                // A material's child questions are numbered from 1 again for each material. A null
                // child list adds no cells, though its header may already have been added.
                it.child_question_lists?.also {
                    var childQuestionNumber = 1
                    it.forEach {
                        it.questionNumber = childQuestionNumber++
                        dataList.add(AnswerSheetBean(it))
                    }
                }
            } else {
                dataList.add(AnswerSheetBean(it))
            }
        }

        // setNewData replaces the adapter's current items with the rebuilt list.
        setNewData(dataList)
    }
}

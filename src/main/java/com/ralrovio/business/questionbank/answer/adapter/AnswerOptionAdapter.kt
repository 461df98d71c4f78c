/*
 * Binds each answer option of one question. It renders the option's rich text off the main thread
 * and then styles the row. The item field holds the parent question. report_status,
 * questionBankType and isRecite decide, through isShowTrueAndFalse, whether a row shows right and
 * wrong marks against item.answer or only highlights the options picked in result_content. These
 * fields need to be set before rows bind. While item is null, rows keep the neutral style.
 */
package com.ralrovio.business.questionbank.answer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.databinding.ItemChapterAnswerOptionBinding
import com.ralrovio.ext.color
import com.ralrovio.ext.gone
import com.ralrovio.ext.visible
import com.ralrovio.widgets.htmlspanner.HtmlSpanner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AnswerOptionAdapter :
    BaseQuickAdapter<DirQuestionListsBean.Lists.OpLists, BaseViewHolder>(R.layout.item_chapter_answer_option) {
    /**
     * Parent question; every check in convert reads its answer and answer_content.
     */
    var item: DirQuestionListsBean.Lists? = null

    /**报告状态 1解析状态 2报告状态(0未提交试卷 1解析 2报告)*/
    var report_status: Int = 1
    /**
     * Only two exact names change behaviour, in isShowTrueAndFalse.
     */
    var questionBankType:String=""
    //是否是背题模式
    var isRecite = false

    override fun convert(helper: BaseViewHolder, it: DirQuestionListsBean.Lists.OpLists) {
        val viewBind = ItemChapterAnswerOptionBinding.bind(helper.itemView)
        // Rows are recycled, so the mark and the colours at 112–114 are reset first; otherwise a
        // previous option's state would stay visible.
        viewBind.ivRight.gone()
        viewBind.tvOption.text = it.serial_no
        val option = it
        // The tag is checked by identity in both callbacks so that a late result for an earlier
        // option bound to this reused row does not overwrite the current text.
        viewBind.tvOptionContent.tag = option
        Observable.just(it.content)
            .map { HtmlSpanner(mContext, 1).topicRichText(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (viewBind.tvOptionContent.tag === option) viewBind.tvOptionContent.text = it ?: "加载失败"
            }, {
                if (viewBind.tvOptionContent.tag === option) viewBind.tvOptionContent.text = "加载失败"
            })
        viewBind.tvOption.setTextColor(color(mContext, R.color.c_999999))
        viewBind.tvOption.setBackgroundResource(R.drawable.shape_e5e5e5_50)
        viewBind.rlBg.setBackgroundResource(R.drawable.shape_f7fafa_10)
        if (item != null) {
            if (isShowTrueAndFalse()) {
                // With answer "A,C", options A and C get the tick whether or not they were picked.
                if (item!!.answer.contains(it.serial_no)) {
                    viewBind.ivRight.visible()
                    viewBind.ivRight.setImageResource(R.drawable.ima_bank_dadui)
                }
                // A picked option that is also in answer gets the green background.
                if (item!!.answer_content?.result_content?.contains(it.serial_no) == true && item!!.answer.contains(
                        it.serial_no
                    )
                ) {//选中了正确答案
                    viewBind.rlBg.setBackgroundResource(R.drawable.shape_f0fcfc_10)
                }
                // A picked option not in answer gets the cross and the red background, e.g.
                // picking B when answer is "A,C".
                if (item!!.answer_content?.result_content?.contains(it.serial_no) == true && !item!!.answer.contains(
                        it.serial_no
                    )
                ) {//选中了错误答案
                    viewBind.ivRight.visible()
                    viewBind.ivRight.setImageResource(R.drawable.ima_bank_dacuo)
                    viewBind.rlBg.setBackgroundResource(R.drawable.shape_fff4f2_10)
                }
            } else {
                // Nothing was picked, so the neutral style set above stays.
                if (item!!.answer_content == null || item!!.answer_content?.result_content == "") return
                val split =
                    item!!.answerContent.result_content.split(",").toMutableList()
                if (split.contains(it.serial_no)) {//选中状态
                    viewBind.tvOption.setTextColor(
                        color(
                            mContext,
                            R.color.c_ffffff
                        )
                    )
                    viewBind.tvOption.setBackgroundResource(R.drawable.shape_18dfd9_50)
                    viewBind.rlBg.setBackgroundResource(R.drawable.shape_f0fcfc_10)
                } else {
                    viewBind.tvOption.setTextColor(
                        color(
                            mContext,
                            R.color.c_999999
                        )
                    )
                    viewBind.tvOption.setBackgroundResource(R.drawable.shape_e5e5e5_50)
                    viewBind.rlBg.setBackgroundResource(R.drawable.shape_f7fafa_10)
                }
            }
        }
    }

    /**
     * 1解析状态 2报告状态(0未提交试卷 1解析 2报告)
     * 是否显示对错状态
     * 背题模式直接显示正确答案
     */
    private fun isShowTrueAndFalse(): Boolean {
        // Checks run in order: recite mode or report status 2 always shows marks; otherwise the
        // two exam types never do; any other type shows them only once is_answer is 1. Example:
        // report_status 1, "模拟试卷" and is_answer 1 gives false.
        if (isRecite) return true
        if (report_status == 2) return true
        if(questionBankType=="历年真题"||questionBankType=="模拟试卷"){
            return false
        }
        if (item?.is_answer == 1) {
            return true
        }
        return false
    }

}

/*
 * Shows the details of one paper passed in as a JSON extra and then opens the answering screen for
 * it. initView parses the "json" extra into a PaperListsBean.Lists, keeps it in bean and fills the
 * title, the score, time and answer-count block, and the description. If parsing throws or yields
 * null, the screen closes. The start button reads the id and report_id from bean and passes them
 * on with the questionBankType extra.
 */
package com.ralrovio.business.questionbank.answer

import android.os.Bundle
import android.view.View
import com.google.gson.reflect.TypeToken
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindActivity
import com.ralrovio.business.questionbank.answer.viewmodel.AnswerViewModel
import com.ralrovio.data.bean.questionbank.PaperListsBean
import com.ralrovio.databinding.ActivityExamDetailBinding
import com.ralrovio.ext.click
import com.ralrovio.ext.gson

/**
 * 试卷界面
 */
class ExamDetailActivity : BaseDataBindActivity<ActivityExamDetailBinding, AnswerViewModel>() {
    private val json by lazy {
        intent.getStringExtra("json") ?: ""
    }

    private val questionBankType by lazy {
        // A missing extra turns into the text "null" here, not an empty string.
        intent.getStringExtra("questionBankType").toString()
    }

    var bean: PaperListsBean.Lists? = null

    override fun getViewStubLayoutResource(): Int {
        return R.layout.activity_exam_detail
    }

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        /** 把json串通过Gson解析成需要的样子 */
        kotlin.runCatching {
            gson(true).fromJson<PaperListsBean.Lists>(
                json,
                object : TypeToken<PaperListsBean.Lists>() {}.type
            )
        }.onFailure { it.printStackTrace() }.getOrNull()
            .let {
                bean = it
                // Returning after finish() stops the views below from being filled from a null
                // bean.
                it ?: let {
                    finish(); return
                }
                mBinding.toolbar.tvTitle.text = it.name
                // Three lines of text; time is divided by 60 for the minutes line, e.g. 5400 gives
                // 90.
                mBinding.tvFen.text = "${it.full_score}分\n${it.time / 60}分钟\n${it.answer_num}人"
                mBinding.tvXq.text = it.description
            }

    }

    override fun initData() {
    }

    override fun initOnClick() {
        mBinding.toolbar.tvBack.click {
            finish()
        }
        mBinding.tvKaiShi.click {
            //开始答题
            ChapterAnswerActivity.newInstance(mContext, platform_id, questionBankType, bean!!.id, bean!!.report_id, 0)
            // This screen closes so that going back from the answer screen skips it.
            finish()
        }
    }

    override fun dataObserver() {

    }
}

/*
 * Shows the result report for one answered practice set or paper. The report type, id and
 * report_id come from the intent. initView sets up the header views and the answer-sheet grid for
 * the type, and initData asks the view model for the matching report. When a report LiveData
 * emits, the observer fills the score gauge, the per-type breakdown rows and the grid, and sets
 * the flags and ids that the click handlers read. Until a report has arrived, isDataComplete is
 * false and the handlers that depend on report data do nothing.
 */
package com.ralrovio.business.questionbank.report

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindActivity
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity
import com.ralrovio.business.questionbank.report.adapter.AnswerSheetAdapter
import com.ralrovio.business.questionbank.report.viewmodel.ReportViewModel
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.data.bean.questionbank.QuestionReportBean
import com.ralrovio.databinding.ActivityAnswerReportBinding
import com.ralrovio.databinding.ItemAnswerReportScoreBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.click
import com.ralrovio.ext.gone
import com.ralrovio.ext.visible
import com.ralrovio.util.DateUtils
import com.ralrovio.util.JumpUtils
import com.ralrovio.util.StringUtils

import kotlin.jvm.JvmStatic

/**
 * The report screen. The base class supplies mBinding, mViewModel, mContext and platform_id, and
 * calls initView, initData, dataObserver and initOnClick.
 */
class AnswerReportActivity : BaseDataBindActivity<ActivityAnswerReportBinding, ReportViewModel>() {

    /**
     * A missing extra makes java.lang.String.valueOf produce the text "null", so the value is
     * never null. That text matches no branch, so it takes the else paths.
     */
    private val questionBankType: String by lazy {
        java.lang.String.valueOf(intent.getStringExtra("questionBankType"))
    }
    /**
     * Defaults to 0 when absent. It is sent unchanged to every report request and to most
     * ChapterAnswerActivity launches.
     */
    private val report_id: Int by lazy { intent.getIntExtra("report_id", 0) }
    private val mAdapter: AnswerSheetAdapter by lazy { AnswerSheetAdapter() }

    /*
     * 章节: dir_id
     * 试卷: paper_id
     */
    private var id = 0

    /**
     * Only the value 2 is tested; it hides tvContinue in the chapter observer.
     */
    private var status = 0 // report_info返回的状态 2=不显示"继续作答"

    /**
     * Set to true only by the two report observers. It gates the tvAll, tvWrong, tvIndistinct and
     * tvNext handlers and the refresh in onResume.
     */
    private var isDataComplete = false // 请求数据是否完成
    /**
     * Only ever set to true in this class. Once a report shows one wrong answer, later scans skip
     * the check.
     */
    private var isHaveWrong = false // 是否有错题
    /**
     * Works the same way as isHaveWrong, but for items whose is_indistinct is 1.
     */
    private var isHaveIndistinct = false // 是否有标记模糊

    private var subject_id = 0 // 科目ID

    /**
     * Filled only by the chapter observer. A null value makes tvNext show the "没有下一节" toast for
     * chapter-style types.
     */
    private var nextDirBean: QuestionReportBean.NextDirBean? = null // 下一节的数据

    companion object {
        /**
         * platform_id is not put into the bundle. It goes to JumpUtils.jumpActivityPlatform beside
         * it, while the three extras match the keys that the lazy fields and initView read.
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            platform_id: Int,
            questionBankType: String,
            id: Int,
            report_id: Int,
        ) {
            val bundle = Bundle()
            bundle.putString("questionBankType", questionBankType)
            bundle.putInt("id", id)
            bundle.putInt("report_id", report_id)
            JumpUtils.jumpActivityPlatform(
                context,
                AnswerReportActivity::class.java,
                bundle,
                platform_id
            )
        }
    }

    /**
     * id is read here into a var, not lazily, because the chapter observer may later replace it
     * with dir_info.id.
     */
    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        id = intent.getIntExtra("id", 0)

        // Kotlin takes the first branch that matches. " 历年真题" with a leading space is a different
        // string from "历年真题", so it gets the chapter layout, while "历年真题" reaches the paper
        // branch. The else branch blanks the title and next-button text. It leaves tvLaiYuan,
        // tvLaiYuanTop and llDeFenLv as the layout sets them.
        when (questionBankType) {
            "章节练习", "刷破题", " 历年真题" -> {
                mBinding.tvTitle.text = "章节报告"
                mBinding.tvJiShi.gone()
                mBinding.tvPhb.gone()
                mBinding.llPaiHangBang.gone()
                mBinding.tvNext.text = "进入下一节"
                mBinding.tvLaiYuan.gone()
                mBinding.tvLaiYuanTop.visible()
                mBinding.llDeFenLv.visible()
            }
            "历年真题", "模拟试卷" -> {
                mBinding.tvTitle.text = "试卷报告"
                mBinding.tvJiShi.visible()
                mBinding.tvPhb.visible()
                mBinding.llPaiHangBang.visible()
                mBinding.tvNext.text = "重新作答"
                mBinding.tvLaiYuan.visible()
                mBinding.tvLaiYuanTop.gone()
                mBinding.llDeFenLv.gone()
            }
            "随机练习" -> {
                mBinding.tvTitle.text = "练习报告"
                mBinding.tvJiShi.gone()
                mBinding.tvPhb.gone()
                mBinding.llPaiHangBang.gone()
                mBinding.tvNext.text = "再做一套"
                mBinding.tvLaiYuan.gone()
                mBinding.tvLaiYuanTop.visible()
                mBinding.llDeFenLv.visible()
            }
            else -> {
                mBinding.tvTitle.text = ""
                mBinding.tvJiShi.gone()
                mBinding.tvPhb.gone()
                mBinding.llPaiHangBang.gone()
                mBinding.tvNext.text = ""
            }
        }

        // The answer sheet is a grid of 5 cells per row.
        mBinding.rvCard.layoutManager = GridLayoutManager(context, 5)
        mAdapter.questionBankType = questionBankType
        mAdapter.isRecite = true
        mBinding.rvCard.adapter = mAdapter
        // Cells with a null t do nothing. Other cells open the answer screen with the same
        // arguments as tvAll, plus t.id as the last argument.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position]
            val t = bean.t
            if (t != null) {
                ChapterAnswerActivity.newInstance(
                    mContext,
                    platform_id,
                    questionBankType,
                    id,
                    report_id,
                    1,
                    subject_id,
                    "答题报告",
                    1,
                    t.id
                )
            }
        }

    }

    /**
     * Maps each known type to one report request. Any other type, including "null", sends no
     * request, so isDataComplete stays false and the gated buttons stay inert.
     */
    override fun initData() {
        when (questionBankType) {
            "章节练习", "刷破题" -> {
                mViewModel.dirQuestionReport(this, report_id)
            }
            "历年真题", "模拟试卷" -> {
                mViewModel.paperQuestionReport(this, id, report_id)
            }
            " 历年真题" -> {
                mViewModel.paperDirQuestionReport(this, report_id)
            }
            "随机练习" -> {
                mViewModel.dayQuestionReport(this, report_id)
            }
        }
    }

    /**
     * Registers three observers. Two of them fill the report from different response shapes, and
     * the third shows the score-rule text.
     */
    override fun dataObserver() {
        // A null emission is ignored. Inside run, the bare names such as dir_info, lists and
        // total_arr refer to the emitted bean.
        mViewModel.dirQuestionReportLiveData.observe(this) { it ->
            it?.run {
                isDataComplete = true
                // Without dir_info, id keeps the value from the intent.
                if (dir_info != null) {
                    id = dir_info.id
                }
                subject_id = report_info.subject_id
                nextDirBean = next_dir
                status = report_info.status
                // && binds tighter than ||, so this reads as status == 2 OR the type is none of
                // the four listed. For example, "模拟试卷" always hides the button here, whatever its
                // status.
                if (status == 2 || questionBankType != "章节练习"
                    && questionBankType != "刷破题"
                    && questionBankType != "随机练习"
                    && questionBankType != " 历年真题"
                ) {
                    mBinding.tvContinue.gone()
                } else {
                    mBinding.tvContinue.visible()
                }
                if (dir_info != null) {
                    mBinding.tvLaiYuanTop.text =
                        "报告来源：" + dir_info.simple_name + dir_info.name + "\n提交时间：" + report_info.updated_at
                }
                // For random practice this replaces any source text set just above from dir_info.
                if (questionBankType == "随机练习") {
                    mBinding.tvLaiYuanTop.text =
                        "报告来源：随机练习" + "\n提交时间：" + report_info.updated_at
                }
                // Numbers the type-3 items 1, 2, 3… in list order. Every other item keeps its own
                // caseNumber.
                var caseNumber = 0
                // Any result other than 1 counts as wrong. Each flag is checked only until it
                // first becomes true.
                lists.forEach {
                    // 判断是否有错题
                    if (!isHaveWrong) {
                        if (it.answerContent.result != 1) {
                            isHaveWrong = true
                        }
                    }
                    // 判断是否有标记模糊
                    if (!isHaveIndistinct) {
                        if (it.is_indistinct == 1) {
                            isHaveIndistinct = true
                        }
                    }

                    // Type-3 items also have their children checked. The elvis operator binds
                    // tighter than >, so a null child list counts as size 0 and adds nothing.
                    if (it.type == 3) {
                        it.caseNumber = ++caseNumber

                        if (!isHaveWrong) {
                            val isHaveError =
                                (it.child_question_lists?.filter { it.answerContent.result != 1 }?.size
                                    ?: 0 > 0)
                            if (isHaveError) {
                                isHaveWrong = true
                            }
                        }
                        if (!isHaveIndistinct) {
                            val hasIndistinct =
                                (it.child_question_lists?.filter { it.is_indistinct == 1 }?.size
                                    ?: 0 > 0)
                            if (hasIndistinct) {
                                isHaveIndistinct = true
                            }
                        }
                    }
                }

                // total_score_rate drives both the percent text and the gauge. A rate of 85 fills
                // 85 of 100. If all_question_total_score is 0, the gauge is forced to 0.
                val totalArr = total_arr
                mBinding.tvDeFen.text = totalArr.total_score.toString()
                // The chapter layout shows all_op_question_total_score in tvZongFen2. The paper
                // observer instead writes all_question_total_score to tvZongFen.
                mBinding.tvZongFen2.text = totalArr.all_op_question_total_score.toString()
                mBinding.tvDeFenLv.text = "${totalArr.total_score_rate}%"

                if (totalArr.all_question_total_score.toFloat() == 0f) {
                    mBinding.semicirclePvView.setValue(100, 0)
                } else {
                    mBinding.semicirclePvView.setValue(100, totalArr.total_score_rate.toInt())
                }
                mBinding.semicirclePvView.takeEffect()
                // Rebuilds the breakdown rows from the same totals before the grid is filled.
                addScoreView(totalArr)
                // Runs after the scan, so type-3 items already carry their caseNumber when the
                // adapter binds them.
                mAdapter.setData(lists)
            }
        }
        mViewModel.paperQuestionReportLiveData.observe(this) { it ->
            it?.run {
                isDataComplete = true

                // complete_time is taken as seconds. Converting to Long before multiplying by 1000
                // keeps large values from overflowing Int; 3600 becomes 3,600,000 ms.
                mBinding.tvJiShi.text =
                    DateUtils.getMsToDate(report_info.complete_time.toLong() * 1000)

                if (paper_info != null) {
                    mBinding.tvLaiYuan.text =
                        "报告来源：" + paper_info.name + "\n提交时间：" + report_info.updated_at
                }
                // Flattens the sections: every non-null question_lists is appended in order. If
                // that yields nothing, the original lists stays, so an already flat response still
                // works.
                val newsList = mutableListOf<DirQuestionListsBean.Lists>()
                lists.forEach {
                    if (it.question_lists != null) {
                        newsList.addAll(it.question_lists!!)
                    }
                }
                if (newsList.isNullOrEmpty().not()) {
                    lists = newsList
                }
                // Same wrong, fuzzy-mark and case-number scan as the chapter observer, now over
                // the flattened list.
                var caseNumber = 0
                lists.forEach {
                    // 判断是否有错题
                    if (!isHaveWrong) {
                        if (it.answerContent.result != 1) {
                            isHaveWrong = true
                        }
                    }
                    // 判断是否有标记模糊
                    if (!isHaveIndistinct) {
                        if (it.is_indistinct == 1) {
                            isHaveIndistinct = true
                        }
                    }

                    if (it.type == 3) {
                        it.caseNumber = ++caseNumber
                        if (!isHaveWrong) {
                            val isHaveError =
                                (it.child_question_lists?.filter { it.answerContent.result != 1 }?.size
                                    ?: 0 > 0)
                            if (isHaveError) {
                                isHaveWrong = true
                            }
                        }
                        if (!isHaveIndistinct) {
                            val hasIndistinct =
                                (it.child_question_lists?.filter { it.is_indistinct == 1 }?.size
                                    ?: 0 > 0)
                            if (hasIndistinct) {
                                isHaveIndistinct = true
                            }
                        }
                    }
                }

                val totalArr = total_arr
                mBinding.tvDeFen.text = totalArr.total_score.toString()
                mBinding.tvZongFen.text = "/${totalArr.all_question_total_score}"
                // Here the gauge is worked out from score over total, not from total_score_rate.
                // For example, 45 of 60 gives 75. A total of 0 forces 0 so there is no division by
                // zero.
                if (totalArr.all_question_total_score.toFloat() == 0f) {
                    mBinding.semicirclePvView.setValue(100, 0)
                } else {
                    mBinding.semicirclePvView.setValue(
                        100,
                        (totalArr.total_score.toFloat() / totalArr.all_question_total_score.toFloat() * 100).toInt()
                    )
                }
                mBinding.semicirclePvView.takeEffect()
                addScoreView(totalArr)

                // With no rank data, the four ranking views keep whatever text they had.
                rank?.let {
                    // The styled range runs from 0 to the label index minus 1, which covers only
                    // the number. For example, max_score 98 gives "98\n最高分"; "最" is at index 3, so
                    // the range is 0 to 2 and covers "98".
                    var maxScore = "${it.max_score}\n最高分"
                    mBinding.tvZuiGaoFen.text =
                        StringUtils.getSpannableStringPrice2(
                            maxScore,
                            0,
                            maxScore.indexOf("最") - 1,
                            20,
                            true
                        )
                    var avgScore = "${it.avg_score}\n平均分"
                    mBinding.tvPingJunFen.text =
                        StringUtils.getSpannableStringPrice2(
                            avgScore,
                            0,
                            avgScore.indexOf("平均分") - 1,
                            20,
                            true
                        )
                    var totalNum = "${it.total_num}\n参与人数"
                    mBinding.tvCanYuRen.text =
                        StringUtils.getSpannableStringPrice2(
                            totalNum,
                            0,
                            totalNum.indexOf("参") - 1,
                            20,
                            true
                        )
                    // The rank has no label, so the whole string is styled.
                    var student_rank = "${it.student_rank}"
                    mBinding.tvPaiMing.text =
                        StringUtils.getSpannableStringPrice2(
                            student_rank,
                            0,
                            student_rank.length,
                            20,
                            true
                        )
                }
                mAdapter.setData(lists)
            }
        }
        // Answers the request that tvJiFenGz sends. It shows the returned content in a one-button
        // dialog and ignores null.
        mViewModel.scoreContentLiveData.observe(this) {
            if (it != null) {
                IOSDialogBuilder2(mContext)
                    .setTitle(it.content)
                    .setHideNegative()
                    .setPositiveListener("知道啦~") { dialog -> dialog.dismiss() }
                    .build()
                    .show()
            }
        }
    }

    /**
     * Builds at most three rows, for single-choice, multiple-choice and case questions. A row is
     * added only when its total_num is above 0. Each count is styled with the same
     * number-before-label range trick as the ranking views, with 18 as the fourth argument.
     */
    private fun addScoreView(totalArr: QuestionReportBean.TotalArr) {
        // Clearing first means a repeated emission replaces the rows instead of adding copies.
        mBinding.llScoreLists.removeAllViews()
        if (totalArr.single_total_num > 0) {
            val createViewSingle = ItemAnswerReportScoreBinding.inflate(
                LayoutInflater.from(mContext)
            )
            createViewSingle.tvDao.text = "单选（共${totalArr.single_total_num}道）"
            createViewSingle.tvDeFen.text = totalArr.single_score.toString()
            var dui = "${totalArr.single_right_num}\n答对数"
            createViewSingle.tvDui.text = StringUtils.getSpannableStringPrice2(
                dui,
                0,
                dui.indexOf("答对数") - 1,
                18,
                true
            )
            var cuo = "${totalArr.single_err_num}\n答错数"
            createViewSingle.tvCuo.text =
                StringUtils.getSpannableStringPrice2(cuo, 0, cuo.indexOf("答错数") - 1, 18, true)
            var weida = "${totalArr.single_not_num}\n未答数"
            createViewSingle.tvWeiDa.text =
                StringUtils.getSpannableStringPrice2(weida, 0, weida.indexOf("未答数") - 1, 18, true)
            // Single-choice has no partial-credit count, so that cell is hidden. The
            // multiple-choice and case rows fill it.
            createViewSingle.tvBuQuanDui.gone()
            mBinding.llScoreLists.addView(createViewSingle.root)
        }

        if (totalArr.multiple_total_num > 0) {
            val createViewMore = ItemAnswerReportScoreBinding.inflate(
                LayoutInflater.from(mContext)
            )
            createViewMore.tvDao.text = "多选（共${totalArr.multiple_total_num}道）"
            createViewMore.tvDeFen.text = totalArr.multiple_score.toString()
            var dui = "${totalArr.multiple_right_num}\n答对数"
            createViewMore.tvDui.text = StringUtils.getSpannableStringPrice2(
                dui,
                0,
                dui.indexOf("答对数") - 1,
                18,
                true
            )
            var buquandui = "${totalArr.multiple_part_right_num}\n不全对"
            createViewMore.tvBuQuanDui.text =
                StringUtils.getSpannableStringPrice2(
                    buquandui,
                    0,
                    buquandui.indexOf("不全对") - 1,
                    18,
                    true
                )
            var cuo = "${totalArr.multiple_err_num}\n答错数"
            createViewMore.tvCuo.text =
                StringUtils.getSpannableStringPrice2(cuo, 0, cuo.indexOf("答错数") - 1, 18, true)
            var weida = "${totalArr.multiple_not_num}\n未答数"
            createViewMore.tvWeiDa.text =
                StringUtils.getSpannableStringPrice2(weida, 0, weida.indexOf("未答数") - 1, 18, true)
            mBinding.llScoreLists.addView(createViewMore.root)
        }

        if (totalArr.case_total_num > 0) {
            val createViewCase = ItemAnswerReportScoreBinding.inflate(
                LayoutInflater.from(mContext)
            )
            createViewCase.tvDao.text = "案例（共${totalArr.case_total_num}道）"
            createViewCase.tvDeFen.text = totalArr.case_score.toString()
            var dui = "${totalArr.case_right_num}\n答对数"
            createViewCase.tvDui.text = StringUtils.getSpannableStringPrice2(
                dui,
                0,
                dui.indexOf("答对数") - 1,
                18,
                true
            )
            var buquandui = "${totalArr.case_part_right_num}\n不全对"
            createViewCase.tvBuQuanDui.text =
                StringUtils.getSpannableStringPrice2(
                    buquandui,
                    0,
                    buquandui.indexOf("不全对") - 1,
                    18,
                    true
                )
            var cuo = "${totalArr.case_err_num}\n答错数"
            createViewCase.tvCuo.text =
                StringUtils.getSpannableStringPrice2(cuo, 0, cuo.indexOf("答错数") - 1, 18, true)
            var weida = "${totalArr.case_not_num}\n未答数"
            createViewCase.tvWeiDa.text =
                StringUtils.getSpannableStringPrice2(weida, 0, weida.indexOf("未答数") - 1, 18, true)
            mBinding.llScoreLists.addView(createViewCase.root)
        }
    }

    /**
     * Registers all click handlers. Several of them launch ChapterAnswerActivity and then finish
     * this report.
     */
    override fun initOnClick() {
        mBinding.tvBack.click {
            finish()
        }
        mBinding.tvJiFenGz.click {
            // Only sends the request; scoreContentLiveData shows the dialog.
            mViewModel.scoreContent(this, platform_id)
        }

        // Random practice passes id 0 and adds subject_id. Other types pass the current id and
        // report_id. Either way the report closes afterwards.
        mBinding.tvContinue.click {
            if (questionBankType == "随机练习") {
                ChapterAnswerActivity.newInstance(
                    mContext,
                    platform_id,
                    questionBankType,
                    0,
                    report_id,
                    1,
                    subject_id
                )
            } else {
                ChapterAnswerActivity.newInstance(
                    mContext,
                    platform_id,
                    questionBankType,
                    id,
                    report_id,
                    1
                )
            }
            finish()
        }

        mBinding.tvDeFenLv.click {
            IOSDialogBuilder2(mContext)
                .setTitle("得分率=得分/已答总分")
                .setHideNegative()
                .setPositiveListener("知道啦~") { dialog -> dialog.dismiss() }
                .build()
                .show()
        }

        // tvAll, tvWrong and tvIndistinct differ only in the last argument (1, 2 or 3). The wrong
        // and fuzzy-mark buttons first check their flag and show a toast when there is nothing to
        // list.
        mBinding.tvAll.click {
            if (!isDataComplete) {
                return@click
            }
            ChapterAnswerActivity.newInstance(
                mContext,
                platform_id,
                questionBankType,
                id,
                report_id,
                1,
                subject_id, "答题报告", 1
            )
        }
        mBinding.tvWrong.click {
            if (!isDataComplete) {
                return@click
            }
            if (!isHaveWrong) {
                ToastUtil.toastShortMessage("暂无错题")
                return@click
            }
            ChapterAnswerActivity.newInstance(
                mContext,
                platform_id,
                questionBankType,
                id,
                report_id,
                1,
                subject_id, "答题报告", 2
            )
        }
        mBinding.tvIndistinct.click {
            if (!isDataComplete) {
                return@click
            }
            if (!isHaveIndistinct) {
                ToastUtil.toastShortMessage("暂无标记模糊")
                return@click
            }
            ChapterAnswerActivity.newInstance(
                mContext,
                platform_id,
                questionBankType,
                id,
                report_id,
                1,
                subject_id, "答题报告", 3
            )
        }
        // For chapter-style types it opens the next section, sending 0 as the sixth argument when
        // that section has no report_id and 1 otherwise. Paper types reopen the same paper with 2.
        // Random practice starts fresh with zero ids. Unknown types do nothing.
        mBinding.tvNext.click {
            if (!isDataComplete) {
                return@click
            }
            when (questionBankType) {
                "章节练习", "刷破题", " 历年真题" -> {
                    if (nextDirBean == null) {
                        ToastUtil.toastShortMessage("没有下一节")
                        return@click
                    }
                    nextDirBean?.let {
                        ChapterAnswerActivity.newInstance(
                            mContext,
                            platform_id,
                            questionBankType,
                            it.id,
                            it.report_id,
                            if (it.report_id == 0) 0 else 1
                        )
                        finish()
                    }
                }
                "历年真题", "模拟试卷" -> {
                    ChapterAnswerActivity.newInstance(
                        mContext,
                        platform_id,
                        questionBankType,
                        id,
                        report_id,
                        2
                    )
                    finish()
                }
                "随机练习" -> {
                    ChapterAnswerActivity.newInstance(
                        mContext,
                        platform_id,
                        questionBankType,
                        0,
                        0,
                        0,
                        subject_id
                    )
                    finish()
                }
            }
        }
        mBinding.llPaiMing.click {
            IOSDialogBuilder2(mContext)
                .setTitle("全站排名统计数量较大\n可能会有延迟，请返回后重新查看")
                .setHideNegative()
                .setPositiveListener("知道啦~") { dialog -> dialog.dismiss() }
                .build()
                .show()
        }
        // Needs a non-zero id, which comes from the intent or from dir_info. Only that id is
        // passed to the leaderboard.
        mBinding.tvPaiHangBang.click {
            if (id == 0) {
                return@click
            }
            val bundle = Bundle()
            bundle.putInt("id", id)
            JumpUtils.jumpActivityPlatform(
                mContext,
                ReportRankList100Activity::class.java, bundle, platform_id
            )
        }
    }

    /**
     * The layout that the base class inflates for this screen.
     */
    override fun getViewStubLayoutResource(): Int = R.layout.activity_answer_report

    /**
     * Redraws the grid from the adapter's current data when the screen returns to the front, for
     * example after the answer screen. This is skipped before the first report arrives.
     */
    override fun onResume() {
        super.onResume()
        if (isDataComplete) {
            mAdapter.notifyDataSetChanged()
        }
    }

}

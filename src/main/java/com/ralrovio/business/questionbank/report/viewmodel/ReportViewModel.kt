/*
 * Fetches question-bank report, ranking, cumulative and score data through a ReportRepository and
 * publishes each result to a LiveData that the screen observes. Every public method follows one
 * path. launchUI runs a block that waits for a repository call and assigns its result. The
 * errorBlock shows the message as a short toast and assigns null, so observers must treat a null
 * value as a failed load.
 */
package com.ralrovio.business.questionbank.report.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.base.BaseView
import com.ralrovio.business.questionbank.report.repository.ReportRepository
import com.ralrovio.data.bean.questionbank.PaperRankListsBean
import com.ralrovio.data.bean.questionbank.QuestionReportBean
import com.ralrovio.data.bean.questionbank.ScoreContentBean
import com.ralrovio.data.bean.questionbank.TotalDataBean
import com.ralrovio.data.bean.questionbank.TotalRankBean
import com.ralrovio.data.network.viewmodel.BaseViewModel

class ReportViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first use, so no repository exists until a fetch method runs, and later calls reuse
     * the same instance.
     */
    val repository: ReportRepository by lazy {
        ReportRepository()
    }

    //目录报告
    val dirQuestionReportLiveData = MutableLiveData<QuestionReportBean>()

    //试卷报告
    val paperQuestionReportLiveData = MutableLiveData<QuestionReportBean>()

    //试题排名列表
    val paperRankListsLiveData = MutableLiveData<PaperRankListsBean>()

    //累计数据列表
    val totalDataBeanLiveData = MutableLiveData<TotalDataBean>()

    //累计排名列表
    val totalRankBeanLiveData = MutableLiveData<TotalRankBean>()

    //分数内容
    val scoreContentLiveData = MutableLiveData<ScoreContentBean>()


    //目录报告详情
    fun dirQuestionReport(iApiCallback: BaseView, report_id: Int) {
        launchUI({
            // The assignment runs only once the repository call has returned a value.
            dirQuestionReportLiveData.value = repository.dirQuestionReport(report_id)
        }, iApiCallback,
            errorBlock = { code: Int?, message: String ->
                ToastUtil.toastShortMessage(message)
                dirQuestionReportLiveData.value = null
            }
        )
    }

    //试卷目录报告详情
    fun paperDirQuestionReport(iApiCallback: BaseView, report_id: Int) {
        launchUI({
            // Shares dirQuestionReportLiveData with dirQuestionReport and dayQuestionReport, so an
            // observer of that field gets whichever of the three results was assigned last.
            dirQuestionReportLiveData.value = repository.paperDirQuestionReport(report_id)
        }, iApiCallback,
            errorBlock = { code: Int?, message: String ->
                ToastUtil.toastShortMessage(message)
                dirQuestionReportLiveData.value = null
            }
        )
    }

    //每日一练报告详情
    fun dayQuestionReport(iApiCallback: BaseView, report_id: Int) {
        launchUI({
            // Also writes to dirQuestionReportLiveData, so a daily-practice report replaces any
            // directory report already shown there.
            dirQuestionReportLiveData.value = repository.dayQuestionReport(report_id)
        }, iApiCallback,
            errorBlock = { code: Int?, message: String ->
                ToastUtil.toastShortMessage(message)
                dirQuestionReportLiveData.value = null
            }
        )
    }

    //试卷报告详情
    fun paperQuestionReport(iApiCallback: BaseView, id: Int, report_id: Int) {
        launchUI({
            // Both ids are passed to the repository in the same order they arrive: id first, then
            // report_id.
            paperQuestionReportLiveData.value = repository.paperQuestionReport(id, report_id)
        }, iApiCallback,
            errorBlock = { code: Int?, message: String ->
                ToastUtil.toastShortMessage(message)
                paperQuestionReportLiveData.value = null
            }
        )
    }

    //试题排名
    fun paperRankLists(iApiCallback: BaseView, paper_id: Int) {
        launchUI({
            // paper_id is forwarded unchanged, and a failure resets the rank list to null.
            paperRankListsLiveData.value = repository.paperRankLists(paper_id)
        }, iApiCallback,
            errorBlock = { code: Int?, message: String ->
                ToastUtil.toastShortMessage(message)
                paperRankListsLiveData.value = null
            }
        )
    }

    //累计数据列表
    fun totalData(iApiCallback: BaseView, subject_id: Int) {
        launchUI({
            // Builds the query map with the id converted to text, so subject_id 12 gives
            // "subject_id" to "12".
            val map = mapOf("subject_id" to subject_id.toString())
            totalDataBeanLiveData.value = repository.totalData(map)
        }, iApiCallback,
            errorBlock = { code: Int?, message: String ->
                ToastUtil.toastShortMessage(message)
                totalDataBeanLiveData.value = null
            }
        )
    }

    //累计数据排名列表
    fun totalRank(iApiCallback: BaseView, subject_id: Int) {
        launchUI({
            // Uses the same one-key map as totalData, so both cumulative calls query the same
            // subject for a given id.
            val map = mapOf("subject_id" to subject_id.toString())
            totalRankBeanLiveData.value = repository.totalRank(map)
        }, iApiCallback,
            errorBlock = { code: Int?, message: String ->
                ToastUtil.toastShortMessage(message)
                totalRankBeanLiveData.value = null
            }
        )
    }

    //分数内容
    fun scoreContent(iApiCallback: BaseView, platform_id: Int) {
        launchUI({
            // Keyed by platform_id instead of subject_id, so platform_id 3 gives "platform_id" to
            // "3".
            val map = mapOf("platform_id" to platform_id.toString())
            scoreContentLiveData.value = repository.scoreContent(map)
        }, iApiCallback,
            errorBlock = { code: Int?, message: String ->
                ToastUtil.toastShortMessage(message)
                scoreContentLiveData.value = null
            }
        )
    }
}

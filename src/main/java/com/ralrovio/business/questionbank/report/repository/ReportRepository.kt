/*
 * Fetches question-bank report data over the network. Each method is a suspend function that hands
 * one ApiManager.api call to requestResponse, which comes from BaseRepository, and returns the
 * bean that call yields. The class declares no fields, so no method depends on another having run
 * first, and each must be called from a coroutine.
 */
package com.ralrovio.business.questionbank.report.repository

import com.ralrovio.data.bean.questionbank.PaperRankListsBean
import com.ralrovio.data.bean.questionbank.QuestionReportBean
import com.ralrovio.data.bean.questionbank.ScoreContentBean
import com.ralrovio.data.bean.questionbank.TotalDataBean
import com.ralrovio.data.bean.questionbank.TotalRankBean
import com.ralrovio.data.network.manager.ApiManager
import com.ralrovio.data.network.repository.BaseRepository

class ReportRepository : BaseRepository() {

    suspend fun dirQuestionReport(report_id: Int): QuestionReportBean =
        requestResponse {
            ApiManager.api.dirQuestionReport(report_id)
        }

    suspend fun paperDirQuestionReport(report_id: Int): QuestionReportBean =
        requestResponse {
            ApiManager.api.paperDirQuestionReport(report_id)
        }

    suspend fun dayQuestionReport(report_id: Int): QuestionReportBean =
        requestResponse {
            ApiManager.api.dayQuestionReport(report_id)
        }

    /**
     * Unlike the other report lookups, this one takes two ids and passes them on in the same
     * order, id first and then report_id.
     */
    suspend fun paperQuestionReport(id: Int, report_id: Int): QuestionReportBean =
        requestResponse {
            ApiManager.api.paperQuestionReport(id, report_id)
        }

    suspend fun paperRankLists(paper_id: Int): PaperRankListsBean =
        requestResponse {
            ApiManager.api.paperRankLists(paper_id)
        }

    /**
     * The params map goes to the API as given. totalRank and scoreContent below take their maps
     * the same way.
     */
    suspend fun totalData(params: Map<String, String>): TotalDataBean =
        requestResponse {
            ApiManager.api.totalData(params)
        }

    suspend fun totalRank(params: Map<String, String>): TotalRankBean =
        requestResponse {
            ApiManager.api.totalRank(params)
        }

    suspend fun scoreContent(params: Map<String, String>): ScoreContentBean =
        requestResponse {
            ApiManager.api.scoreContent(params)
        }

}

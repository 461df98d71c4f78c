/*
 * Exposes six suspend functions that each pass a string-keyed parameter map, or nothing, straight
 * to the matching ApiManager.api call and wrap that call in the inherited requestResponse, so
 * callers must invoke them from a coroutine.
 */
package com.ralrovio.business.questionbank.comments.repository

import com.ralrovio.data.bean.questionbank.QuestionAskListsBean
import com.ralrovio.data.bean.questionbank.QuestionDetailBean
import com.ralrovio.data.network.repository.BaseRepository
import com.ralrovio.data.network.manager.ApiManager

class CommentsRepository : BaseRepository() {
    suspend fun studentReplyLists(params: Map<String, String>) = requestResponse { ApiManager.api.studentReplyLists(params) }


    suspend fun studentAskLists(params: Map<String, String>) = requestResponse { ApiManager.api.studentAskLists(params) }

    suspend fun delAsk(params: Map<String, String>) = requestResponse { ApiManager.api.delAsk(params) }

    /**
     * Unlike the other five calls, this one sends no parameters.
     */
    suspend fun setReadStatus() = requestResponse { ApiManager.api.setReadStatus() }

    suspend fun questionDetail(params: Map<String, String>) = requestResponse { ApiManager.api.questionDetail(params) }

    suspend fun questionAskLists(params: Map<String, String>) = requestResponse { ApiManager.api.questionAskLists(params) }
}

/*
 * Data layer for the question-bank screens. Each suspend method forwards its arguments unchanged
 * to the matching ApiManager.api call inside BaseRepository's requestResponse and returns that
 * block's result. Callers must run these methods from a coroutine.
 */
package com.ralrovio.business.questionbank.bank.repository

import com.ralrovio.data.bean.questionbank.BlockListsBean
import com.ralrovio.data.bean.questionbank.DaySetInfoBean
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.data.network.manager.ApiManager
import com.ralrovio.data.network.repository.BaseRepository

class BankRepository : BaseRepository() {

    suspend fun subjectLists(platform_id: Int): SubjectListsBean {
        return requestResponse {
            ApiManager.api.subjectLists(platform_id)
        }
    }

    suspend fun blockLists(subject_id: Int): BlockListsBean {
        return requestResponse {
            ApiManager.api.blockLists(subject_id)
        }
    }

    /**
     * Calls whose reply is not used here are typed Any. exam_time is sent exactly as the caller
     * passes it, with no formatting.
     */
    suspend fun setExamTime(platform_id: Int, exam_time: String): Any {
        return requestResponse {
            ApiManager.api.setExamTime(platform_id, exam_time)
        }
    }

    suspend fun addTeacherRecord(type: Int, type_id: Int): Any {
        return requestResponse {
            ApiManager.api.addTeacherRecord(type, type_id)
        }
    }

    suspend fun daySetInfo(platform_id: Int): DaySetInfoBean {
        return requestResponse {
            ApiManager.api.daySetInfo(platform_id)
        }
    }

    /**
     * The four values are passed to the API in this order. Swapping two Int arguments at the call
     * site still compiles but sends the wrong setting.
     */
    suspend fun daySet(
        platform_id: Int,
        question_source: Int,
        question_type: Int,
        question_num: Int
    ): Any {
        return requestResponse {
            ApiManager.api.daySet(
                platform_id,
                question_source,
                question_type,
                question_num
            )
        }
    }
}

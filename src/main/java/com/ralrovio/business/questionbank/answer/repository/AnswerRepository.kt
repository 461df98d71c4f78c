/*
 * Exposes a set of server requests as suspend functions. Each forwards its arguments unchanged to
 * the same-named method on ApiManager.api, inside the requestResponse block inherited from
 * BaseRepository. The class holds no state of its own, so its calls need no particular order.
 */
package com.ralrovio.business.questionbank.answer.repository

import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.data.bean.questionbank.NoteSaveBean
import com.ralrovio.data.bean.questionbank.QuestionAskListsBean
import com.ralrovio.data.bean.questionbank.SaveAskResBean
import com.ralrovio.data.network.manager.ApiManager
import com.ralrovio.data.network.repository.BaseRepository

class AnswerRepository : BaseRepository(){

    /**
     * The four list loaders all return DirQuestionListsBean, so one consumer can handle any of
     * them. They differ only in endpoint, and dayQuestionLists takes subject_id where the others
     * take id.
     */
    suspend fun dirQuestionLists(id : Int,report_id  :Int,status  :Int) : DirQuestionListsBean = requestResponse {
        ApiManager.api.dirQuestionLists(id, report_id, status)
    }

    suspend fun paperDirQuestionLists(id: Int, report_id: Int, status: Int) : DirQuestionListsBean = requestResponse {
        ApiManager.api.paperDirQuestionLists(id, report_id, status)
    }

    suspend fun dayQuestionLists(subject_id : Int,report_id  :Int,status  :Int) : DirQuestionListsBean = requestResponse {
        ApiManager.api.dayQuestionLists(subject_id, report_id, status)
    }

    suspend fun paperQuestionLists(id : Int,report_id  :Int,status  :Int) : DirQuestionListsBean = requestResponse {
        ApiManager.api.paperQuestionLists(id, report_id, status)
    }

    /**
     * Typed as Any, so callers can only await completion. The same holds for noteDel, recycl,
     * indistinct, answerQuestion, deleteErr and hideDel.
     */
    suspend fun favSave(question_id : Int,status  :Int) : Any = requestResponse {
        ApiManager.api.favSave(question_id, status)
    }

    /**
     * Both question_id and id are sent, in the order question_id, content, id.
     */
    suspend fun noteSave(question_id : Int, content:String,id:Int ) : NoteSaveBean = requestResponse {
        ApiManager.api.noteSave(question_id,content,id )
    }

    suspend fun noteDel(question_id  :Int) : Any = requestResponse {
        ApiManager.api.noteDel(question_id)
    }

    suspend fun recycl(question_id  :Int) : Any = requestResponse {
        ApiManager.api.recycl(question_id)
    }

    suspend fun indistinct(report_id  :Int,question_id : Int,status  :Int) : Any = requestResponse {
        ApiManager.api.indistinct(report_id, question_id, status)
    }

    /**
     * answer_json is passed as given; nothing here builds, checks or encodes it.
     */
    suspend fun answerQuestion(report_id  :Int,complete_time : Int,status  :Int,answer_json:String ) : Any = requestResponse {
        ApiManager.api.answerQuestion(report_id, complete_time, status, answer_json)
    }


    /**
     * From here on, each call takes a prebuilt parameter map and passes it through untouched. Keys
     * and values must already be what the endpoint expects, and an empty map is sent as empty.
     */
    suspend fun highErrDetail(params: Map<String, String>) : DirQuestionListsBean = requestResponse {
        ApiManager.api.highErrDetail(params)
    }

    suspend fun studentErrDetail(params: Map<String, String>) : DirQuestionListsBean = requestResponse {
        ApiManager.api.studentErrDetail(params)
    }

    suspend fun deleteErr(params: Map<String, String>) : Any = requestResponse {
        ApiManager.api.deleteErr(params)
    }
    suspend fun studentFavDetail(params: Map<String, String>) : DirQuestionListsBean = requestResponse {
        ApiManager.api.studentFavDetail(params)
    }

    suspend fun studentNoteDetail(params: Map<String, String>) : DirQuestionListsBean = requestResponse {
        ApiManager.api.studentNoteDetail(params)
    }
    suspend fun studentHideDetail(params: Map<String, String>) : DirQuestionListsBean = requestResponse {
        ApiManager.api.studentHideDetail(params)
    }

    suspend fun hideDel(params: Map<String, String>) : Any = requestResponse {
        ApiManager.api.hideDel(params)
    }
    /**
     * saveAsk and questionAskLists return their own bean types rather than DirQuestionListsBean.
     */
    suspend fun saveAsk(params: Map<String, String>) : SaveAskResBean = requestResponse {
        ApiManager.api.saveAsk(params)
    }

    suspend fun questionAskLists(params: Map<String, String>) : QuestionAskListsBean = requestResponse {
        ApiManager.api.questionAskLists(params)
    }
}

/*
 * Exposes question-bank list screens as LiveData fed by network calls: each public method runs one
 * repository call inside launchUI and posts the result, or null after a failure that is also
 * toasted. Most requests are built as string maps, so every Int argument is converted with
 * toString before it is sent. Several method families share one LiveData: the error, favourite,
 * note and hide lists all write errListsLiveData, their detail calls write errDetailLiveData, and
 * their clear calls write clearErrLiveData. A screen observing a shared LiveData therefore sees
 * whichever of those calls finished last, so it should trigger only one family at a time.
 */
package com.ralrovio.business.questionbank.questiobanklist.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.base.BaseView
import com.ralrovio.business.questionbank.answer.repository.AnswerRepository
import com.ralrovio.business.questionbank.bank.repository.BankRepository
import com.ralrovio.business.questionbank.questiobanklist.repository.BankListRepository
import com.ralrovio.data.bean.questionbank.DirListsBean
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.data.bean.questionbank.HighErrListsBean
import com.ralrovio.data.bean.questionbank.PaperListsBean
import com.ralrovio.data.bean.questionbank.PoYearListsBean
import com.ralrovio.data.bean.questionbank.ReportListsBean
import com.ralrovio.data.network.viewmodel.BaseViewModel

/**
 * Every method passes the caller's BaseView into launchUI together with two lambdas: the request
 * block and a handler taking (e, msg) that toasts msg and, in all but addTeacherRecord, posts
 * null.
 */
class BankListViewModel( application: Application) : BaseViewModel(application){
    /**
     * The three repositories are lazy, so each is only built the first time a method that uses it
     * runs; a screen that only reads lists never creates answerRepository or bankRepository.
     */
    val repository: BankListRepository by lazy{
        BankListRepository()
    }
    val bankRepository: BankRepository by lazy{
        BankRepository()
    }
    val answerRepository: AnswerRepository by lazy{
        AnswerRepository()
    }
    /**
     * Observers of every LiveData here must accept null, because each handler posts null after a
     * failed call.
     */
    val dirQuestionListsBeanLiveData = MutableLiveData<DirQuestionListsBean>()
    val dirListsBeanLiveData = MutableLiveData<DirListsBean>()
    val paperListsBeanLiveData = MutableLiveData<PaperListsBean>()
    val poYearListsBeanLiveData = MutableLiveData<PoYearListsBean>()
    val reportListsLiveData = MutableLiveData<ReportListsBean>()
    /**
     * Carries the id passed to clearReport on success, so with the default argument a successful
     * clear posts 0 rather than 1.
     */
    val clearReportLiveData = MutableLiveData<Int>()
    /**
     * Shared by highErrLists, studentErrLists, studentFavLists, studentNoteLists and
     * studentHideLists, which all return HighErrListsBean.
     */
    val errListsLiveData = MutableLiveData<HighErrListsBean>()
    /**
     * Shared by the five detail calls that request is_detail 2 or no flag; the printable variant
     * goes to errDetailPrintLiveData so a print request cannot overwrite the detail being shown.
     */
    val errDetailLiveData = MutableLiveData<DirQuestionListsBean>()
    val errDetailPrintLiveData = MutableLiveData<DirQuestionListsBean>()
    /**
     * Success from clearErr, clearFav, clearNote and clearHide is always posted as the constant 1,
     * so observers cannot tell which of them finished.
     */
    val clearErrLiveData = MutableLiveData<Int>()
    /**
     * Holds the question_id that was deleted, letting the observer remove that row without
     * reloading the list.
     */
    val noteDelLiveData = MutableLiveData<Int>()
    val hideDelLiveData = MutableLiveData<Int>()


    /**
     * Sends type and type_id straight to the repository as Ints, unlike the map-based calls below.
     */
    fun dirLists(iApiCallback: BaseView?, type:Int, type_id:Int) {
        launchUI({
            dirListsBeanLiveData.value = repository.dirLists(type,type_id)
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            dirListsBeanLiveData.value = null
        })
    }
    fun paperLists(iApiCallback: BaseView?, subject_id:Int, type:Int) {
        launchUI({
            paperListsBeanLiveData.value = repository.paperLists(subject_id,type)
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            paperListsBeanLiveData.value = null
        })
    }
    fun poYearLists(iApiCallback: BaseView?,subject_id:Int) {
        launchUI({
            poYearListsBeanLiveData.value = repository.poYearLists(subject_id)
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            poYearListsBeanLiveData.value = null
        })
    }
    /**
     * Page size is fixed at "10", so page selects successive blocks of ten reports; changing the
     * size means editing this map, since callers cannot pass it.
     */
    fun reportLists(iApiCallback: BaseView?, subject_id:Int,tag:Int,page:Int) {
        launchUI({
            reportListsLiveData.value = repository.reportLists(
                mapOf(
                    "subject_id" to subject_id.toString(),
                    "tag" to tag.toString(),
                    "page" to page.toString(),
                    "limit" to "10"
                )
            )
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            reportListsLiveData.value = null
        })
    }
    /**
     * The id defaults to 0 when omitted, and that 0 is sent to the server as "0"; what the server
     * does with it is decided there.
     */
    fun clearReport(iApiCallback: BaseView?, subject_id:Int,id:Int = 0) {
        launchUI({
            repository.clearReport(
                mapOf(
                    "subject_id" to subject_id.toString(),
                    "id" to id.toString()
                )
            )
            // Set only after clearReport returns without throwing, so a posted id means the
            // request completed.
            clearReportLiveData.value = id
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            clearReportLiveData.value = null
        })
    }

    fun highErrLists(iApiCallback: BaseView?, subject_id:Int,type:Int) {
        launchUI({
            errListsLiveData.value = repository.highErrLists(
                mapOf(
                    "subject_id" to subject_id.toString(),
                    "type" to type.toString()
                )
            )
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            errListsLiveData.value = null
        })
    }
    /**
     * Asks for is_detail "2", the same flag used by the other non-print detail calls.
     */
    fun highErrDetail(iApiCallback: BaseView?, id_str:String) {
        launchUI({
            errDetailLiveData.value = repository.highErrDetail(
                mapOf(
                    "id_str" to id_str,"is_detail" to "2"
                ))
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            errDetailLiveData.value = null
        })
    }

    /**
     * start_time and end_time are passed through unchanged as strings, so the caller must already
     * format them the way the server expects.
     */
    fun studentErrLists(iApiCallback: BaseView?, subject_id:Int,type:Int,start_time:String,end_time:String,sort_type:Int) {
        launchUI({
            errListsLiveData.value = repository.studentErrLists(
                mapOf(
                    "subject_id" to subject_id.toString(),
                    "type" to type.toString(),
                    "start_time" to start_time,
                    "end_time" to end_time,
                    "sort_type" to sort_type.toString()
                )
            )
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            errListsLiveData.value = null
        })
    }
    fun studentErrDetail(iApiCallback: BaseView?, id_str:String) {
        launchUI({
            errDetailLiveData.value = repository.studentErrDetail(
                mapOf(
                    "id_str" to id_str,"is_detail" to "2"
                ))
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            errDetailLiveData.value = null
        })
    }
    /**
     * Uses the same repository call as studentErrDetail but with is_detail "1" and a separate
     * LiveData, so screen and print views stay independent.
     */
    fun studentErrDetailPrint(iApiCallback: BaseView?, id_str:String) {
        launchUI({
            errDetailPrintLiveData.value = repository.studentErrDetail(
                mapOf(
                    "id_str" to id_str,"is_detail" to "1"
                ))
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            errDetailPrintLiveData.value = null
        })
    }
    /**
     * Clears by subject only; there is no per-item id here, unlike clearReport.
     */
    fun clearErr(iApiCallback: BaseView?, subject_id:Int) {
        launchUI({
            repository.clearErr(
                mapOf(
                    "subject_id" to subject_id.toString()
                ))
            clearErrLiveData.value = 1
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            clearErrLiveData.value = null
        })
    }
    /**
     * Same parameters and map keys as studentErrLists but calls studentFavLists, and its result
     * still lands in errListsLiveData.
     */
    fun studentFavLists(iApiCallback: BaseView?, subject_id:Int,type:Int,start_time:String,end_time:String,sort_type:Int) {
        launchUI({
            errListsLiveData.value = repository.studentFavLists(
                mapOf(
                    "subject_id" to subject_id.toString(),
                    "type" to type.toString(),
                    "start_time" to start_time,
                    "end_time" to end_time,
                    "sort_type" to sort_type.toString()
                )
            )
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            errListsLiveData.value = null
        })
    }
    fun studentFavDetail(iApiCallback: BaseView?, id_str:String) {
        launchUI({
            errDetailLiveData.value = repository.studentFavDetail(
                mapOf(
                    "id_str" to id_str,"is_detail" to "2"
                ))
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            errDetailLiveData.value = null
        })
    }
    /**
     * Success posts 1 to clearErrLiveData, the same signal as clearErr, clearNote and clearHide.
     */
    fun clearFav(iApiCallback: BaseView?, subject_id:Int) {
        launchUI({
            repository.clearFav(
                mapOf(
                    "subject_id" to subject_id.toString()
                ))
            clearErrLiveData.value = 1
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            clearErrLiveData.value = null
        })
    }
    fun studentNoteLists(iApiCallback: BaseView?, subject_id:Int) {
        launchUI({
            errListsLiveData.value = repository.studentNoteLists(
                mapOf(
                    "subject_id" to subject_id.toString()))
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            errListsLiveData.value = null
        })
    }
    /**
     * Unlike the other detail calls it sends no is_detail flag, only id_str.
     */
    fun studentNoteDetail(iApiCallback: BaseView?, id_str:String) {
        launchUI({
            errDetailLiveData.value = repository.studentNoteDetail(
                mapOf(
                    "id_str" to id_str))
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            errDetailLiveData.value = null
        })
    }
    fun clearNote(iApiCallback: BaseView?, subject_id:Int) {
        launchUI({
            repository.clearNote(
                mapOf(
                    "subject_id" to subject_id.toString()
                ))
            clearErrLiveData.value = 1
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            clearErrLiveData.value = null
        })
    }
    /**
     * The repository takes the Int question_id directly rather than a map.
     */
    fun noteDel(iApiCallback: BaseView?,question_id: Int) {
        launchUI({
            repository.noteDel(question_id)
            // Posted after the delete returns, so the UI only drops the note once the server call
            // has gone through.
            noteDelLiveData.value = question_id
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            noteDelLiveData.value = null
        })
    }
    fun studentHideLists(iApiCallback: BaseView?, subject_id:Int) {
        launchUI({
            errListsLiveData.value = repository.studentHideLists(
                mapOf(
                    "subject_id" to subject_id.toString()))
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            errListsLiveData.value = null
        })
    }
    /**
     * Its result is written to errDetailLiveData like the other detail calls, which replaces any
     * error, favourite or note detail already posted.
     */
    fun studentHideDetail(iApiCallback: BaseView?, id_str:String) {
        launchUI({
            errDetailLiveData.value = repository.studentHideDetail(
                mapOf(
                    "id_str" to id_str,"is_detail" to "2"
                ))
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            errDetailLiveData.value = null
        })
    }

    fun clearHide(iApiCallback: BaseView?, subject_id:Int) {
        launchUI({
            repository.clearHide(
                mapOf(
                    "subject_id" to subject_id.toString()
                ))
            clearErrLiveData.value = 1
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            clearErrLiveData.value = null
        })
    }
    /**
     * Posts 1 rather than the id_str, so the observer must remember which items it asked to
     * delete.
     */
    fun hideDel(iApiCallback: BaseView?, id_str: String) {
        launchUI({
            repository.hideDel(mapOf(
                    "id_str" to id_str
                ))
            hideDelLiveData.value = 1
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            hideDelLiveData.value = null
        })
    }


    /**
     * Uses answerRepository, not the list repository, and posts into dirQuestionListsBeanLiveData,
     * which no other method here writes.
     */
    fun paperQuestionLists(iApiCallback: BaseView?, id:Int, report_id:Int,status:Int) {
        launchUI({
            dirQuestionListsBeanLiveData.value = answerRepository.paperQuestionLists(id,report_id,status)
        }, iApiCallback, { e, msg ->
            ToastUtil.toastShortMessage(msg)
            dirQuestionListsBeanLiveData.value = null
        })
    }

    /**
     * Fire-and-forget: it passes null as the BaseView, ignores the returned value and posts
     * nothing, so a failure shows only as a toast.
     */
    fun addTeacherRecord(type: Int, type_id: Int) {
        launchUI({
            bankRepository.addTeacherRecord(type,type_id)
        }, null, { e, msg ->
            ToastUtil.toastShortMessage(msg)
        })
    }
}

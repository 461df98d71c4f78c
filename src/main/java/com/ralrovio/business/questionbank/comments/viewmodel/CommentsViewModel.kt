/*
 * Teacher-interaction screens load subjects, reply and question lists, question detail, and save
 * or delete questions through three repositories. Each result is published to its own
 * MutableLiveData. Every call except setReadStatus runs inside launchUI with a BaseView and a
 * failure handler that toasts the message, then posts null, or the error code for saveAsk.
 * Observers must therefore read null as a failed load rather than an empty result. saveAsk edits
 * the caller's list in place before it signals through saveAskLiveData, so the observer only needs
 * to refresh its adapter.
 */
package com.ralrovio.business.questionbank.comments.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.base.BaseView
import com.ralrovio.business.questionbank.answer.repository.AnswerRepository
import com.ralrovio.business.questionbank.bank.repository.BankRepository
import com.ralrovio.business.questionbank.comments.repository.CommentsRepository
import com.ralrovio.data.bean.questionbank.QuestionAskListsBean
import com.ralrovio.data.bean.questionbank.QuestionDetailBean
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.data.network.viewmodel.BaseViewModel

//老师互动
class CommentsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each repository is built on first access, so a screen that only reads subjects never creates
     * the answer repository.
     */
    val repository by lazy { CommentsRepository() }
    val repositoryBank by lazy { BankRepository() }
    val repositoryAnswer by lazy { AnswerRepository() }

    /**
     * Holds the subject list for the platform; null after a failed load.
     */
    val subjectListsBeanLiveData = MutableLiveData<SubjectListsBean?>()

    val replyListsLiveData = MutableLiveData<QuestionAskListsBean?>()
    val askListsLiveData = MutableLiveData<QuestionAskListsBean?>()
    /**
     * Carries the list position of the removed question, not its id, so the observer can drop that
     * row directly.
     */
    val delAskLiveData = MutableLiveData<Int?>()

    //问答详情
    val questionDetailData = MutableLiveData<QuestionDetailBean?>()
    val questionAskListsData = MutableLiveData<QuestionAskListsBean?>()
    /**
     * Set to 1 on success, or to the failure code passed to the error handler.
     */
    val saveAskLiveData = MutableLiveData<Int?>()

    //科目列表
    fun subjectLists(iApiCallback: BaseView, platform_id: Int) {
        launchUI({
            subjectListsBeanLiveData.value = (repositoryBank.subjectLists(platform_id))
        }, iApiCallback) { _, s ->
            ToastUtil.toastShortMessage(s)
            subjectListsBeanLiveData.value = null
        }
    }

    //老师回复列表
    fun studentReplyLists(iApiCallback: BaseView, platform_id: Int, subject_id: Int, is_teacher: Int, page: Int) {
        // All query values are sent as strings and the page size is fixed at 10, so callers page
        // by incrementing page.
        launchUI({
            val replyLists = repository.studentReplyLists(
                mapOf(
                    "platform_id" to platform_id.toString(),
                    "subject_id" to subject_id.toString(),
                    "is_teacher" to is_teacher.toString(),
                    "page" to page.toString(),
                    "limit" to "10"
                )
            )
            replyListsLiveData.value = (replyLists)
        }, iApiCallback) { _, s ->
            ToastUtil.toastShortMessage(s)
            replyListsLiveData.value = null
        }
    }

    //我的提问列表
    fun studentAskLists(iApiCallback: BaseView, platform_id: Int, subject_id: Int, is_teacher: Int, page: Int) {
        launchUI({
            val studentAskLists = repository.studentAskLists(
                mapOf(
                    "platform_id" to platform_id.toString(),
                    "subject_id" to subject_id.toString(),
                    "is_teacher" to is_teacher.toString(),
                    "page" to page.toString(),
                    "limit" to "10"
                )
            )
            askListsLiveData.value = (studentAskLists)
        }, iApiCallback) { _, s ->
            ToastUtil.toastShortMessage(s)
            askListsLiveData.value = null
        }
    }

    fun delAsk(iApiCallback: BaseView, id: Int, pos: Int) {
        launchUI({
            repository.delAsk(mapOf("id" to id.toString()))
            // Posted only after the repository call returns without error, so the row stays if
            // deletion fails.
            delAskLiveData.value = pos
        }, iApiCallback) { _, s ->
            ToastUtil.toastShortMessage(s)
            delAskLiveData.value = null
        }
    }

    //标记已读
    fun setReadStatus() {
        // With no view and an empty failure handler, an error here is silently ignored.
        launchUI({
            repository.setReadStatus()
        }, null) { _, s -> }
    }

    //问答详情
    fun questionDetail(iApiCallback: BaseView, id: Int) {
        launchUI({
            questionDetailData.value = repository.questionDetail(mapOf("id" to id.toString()))
        }, iApiCallback) { _, s ->
            ToastUtil.toastShortMessage(s)
            questionDetailData.value = null
        }
    }

    //题目提问列表
    fun questionAskLists(iApiCallback: BaseView, question_id: Int) {
        launchUI({
            questionAskListsData.value = (repository.questionAskLists(mapOf("question_id" to question_id.toString())))
        }, iApiCallback) { _, s ->
            ToastUtil.toastShortMessage(s)
            questionAskListsData.value = null
        }
    }

    //保存提问
    fun saveAsk(iApiCallback: BaseView, question_id: Int, content: String, reply_id: Int,parentPos:Int,childPos:Int,askLists: MutableList<QuestionAskListsBean.Lists>) {
        launchUI({
            val bean = repositoryAnswer.saveAsk(
                mapOf(
                    "question_id" to question_id.toString(),
                    "content" to content,
                    "reply_id" to reply_id.toString()
                )
            )
            // A reply_id of 0 marks a new question, which goes to the head of the list; any other
            // value is a reply under askLists[parentPos].
            if (reply_id == 0){
                ToastUtil.toastShortMessage("提问成功")
                askLists.add(0, bean!!.detail)
            } else {
                ToastUtil.toastShortMessage("回复成功")
                // Both child lists are created when null so the non-null assertions below cannot
                // throw on a question with no replies yet.
                if (askLists[parentPos].reply_lists == null) {
                    askLists[parentPos].reply_lists = mutableListOf()
                }
                if (askLists[parentPos].lists2 == null) {
                    askLists[parentPos].lists2 = mutableListOf()
                }
                // The same detail object goes into both child lists at the same relative position,
                // keeping them in step.
                insertAfter(askLists[parentPos].reply_lists!!, childPos, bean!!.detail)
                insertAfter(askLists[parentPos].lists2!!, childPos, bean.detail)
            }
            saveAskLiveData.value = 1
        }, iApiCallback) { code, s ->
            ToastUtil.toastShortMessage(s)
            saveAskLiveData.value = code
        }
    }

    /**
     * Inserts just after pos, or appends when pos is the last index or beyond. With size 3, pos 0
     * inserts at index 1, while pos 2 or 7 appends at index 3.
     */
    private fun insertAfter(list: MutableList<QuestionAskListsBean.Lists>, pos: Int, data: QuestionAskListsBean.Lists) {
        // An empty list takes the item regardless of pos, which avoids an out-of-range add.
        if (list.isEmpty()){
            list.add(data)
        }else if (pos >= list.size-1){
            list.add(data)
        }else{
            list.add(pos + 1, data)
        }
    }

}

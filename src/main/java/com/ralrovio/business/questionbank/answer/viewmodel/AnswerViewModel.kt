/*
 * Connects the answering screens to AnswerRepository and CommentsRepository. Each public request
 * method goes through the inherited launchUI with three arguments: a success block, the BaseView
 * callback, and an error block that receives a code and a message. The outcome is posted to one of
 * the MutableLiveData fields below. Several loaders share one LiveData: the four question-list
 * loaders all post to dirQuestionListsBeanLiveData, and the five detail loaders all post to
 * errDetailLiveData, so the value alone does not show which call produced it. answerQuestion walks
 * the adapter items and turns each changed answer into an AnswerQuestionBean through
 * getAnswerData; getIsAnswerStatus makes the same walk to report completion and unscored essays.
 * saveAsk and questionAskLists change the passed question bean in place before they signal.
 */
package com.ralrovio.business.questionbank.answer.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.base.BaseView
import com.ralrovio.business.questionbank.answer.adapter.ChapterAnswerMultipleItem
import com.ralrovio.business.questionbank.answer.repository.AnswerRepository
import com.ralrovio.business.questionbank.comments.repository.CommentsRepository
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.data.bean.questionbank.QuestionAskListsBean
import com.ralrovio.data.network.viewmodel.BaseViewModel
import com.ralrovio.ext.toJson

/*
* 答题显示ViewModel
* */
class AnswerViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created lazily on first access, so a screen that never calls these requests never builds the
     * repository.
     */
    val repository: AnswerRepository by lazy { AnswerRepository() }

    val commentsRepository: CommentsRepository by lazy { CommentsRepository() }

    //删除别人提问的答疑
    val delAskLiveData: MutableLiveData<Int?> = MutableLiveData()

    //答题卡数据
    val dirQuestionListsBeanLiveData: MutableLiveData<DirQuestionListsBean?> = MutableLiveData()

    //收藏
    val favSaveLiveData: MutableLiveData<Int?> = MutableLiveData()

    //笔记保存
    val noteSaveLiveData: MutableLiveData<Map<String, Any>?> = MutableLiveData()

    //笔记删除
    val noteDelLiveData: MutableLiveData<Int?> = MutableLiveData()

    //移除回收站
    val recyclLiveData: MutableLiveData<Int?> = MutableLiveData()

    //标记或取消标记模糊题
    val indistinctLiveData: MutableLiveData<Int?> = MutableLiveData()

    //答题
    val answerQuestionLiveData: MutableLiveData<Int?> = MutableLiveData()

    //错题详情
    val errDetailLiveData: MutableLiveData<DirQuestionListsBean?> = MutableLiveData()

    //删除错题
    val deleteErrLiveData: MutableLiveData<Int?> = MutableLiveData()

    //删除隐患题目
    val hideDelLiveData: MutableLiveData<String?> = MutableLiveData()

    //保存提出问题
    val saveAskLiveData: MutableLiveData<Int?> = MutableLiveData()

    //提问列表
    val questionAskListsData: MutableLiveData<Int?> = MutableLiveData()

    /*
    * 章节答题
    * */

    fun dirQuestionLists(iApiCallback: BaseView?, id: Int, report_id: Int, status: Int) {
        // On success the fetched bean is posted. On error the message is toasted and null is
        // posted, so observers must treat null as a failed load.
        launchUI({
            dirQuestionListsBeanLiveData.value = repository.dirQuestionLists(id, report_id, status)
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            dirQuestionListsBeanLiveData.value = null
        })
    }

    /*
       * 历年真题
       * */

    fun paperDirQuestionLists(iApiCallback: BaseView?, id: Int, report_id: Int, status: Int) {
        launchUI({
            // Same success and failure contract as dirQuestionLists; only the repository endpoint
            // differs, as in the two loaders below.
            dirQuestionListsBeanLiveData.value =
                repository.paperDirQuestionLists(id, report_id, status)
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            dirQuestionListsBeanLiveData.value = null
        })
    }

    /*
* 每日一练
* */

    fun dayQuestionLists(iApiCallback: BaseView?, subject_id: Int, report_id: Int, status: Int) {
        launchUI({
            dirQuestionListsBeanLiveData.value =
                repository.dayQuestionLists(subject_id, report_id, status)
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            dirQuestionListsBeanLiveData.value = null
        })
    }

    /*
        * 模拟试卷
        * */

    fun paperQuestionLists(iApiCallback: BaseView?, id: Int, report_id: Int, status: Int) {
        launchUI({
            dirQuestionListsBeanLiveData.value =
                repository.paperQuestionLists(id, report_id, status)

        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            dirQuestionListsBeanLiveData.value = null
        })
    }

    /*
    * 收藏
    * */
    fun favSave(iApiCallback: BaseView?, question_id: Int, status: Int) {
        launchUI({
            repository.favSave(question_id, status)
            // On success this posts null; on error it posts question_id. A non-null value
            // therefore carries the id of the question whose request failed. recycl, indistinct,
            // deleteErr and hideDel follow the same convention.
            favSaveLiveData.value = null
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            favSaveLiveData.value = question_id
        })
    }

    /*
  * 笔记保存
  * */
    fun noteSave(iApiCallback: BaseView?, question_id: Int, content: String, id: Int) {
        launchUI({
            val bean = repository.noteSave(question_id, content, id)
            // Nothing is posted when the repository returns null. When it returns a bean, the map
            // carries bean.id from the server rather than the id argument.
            if (bean != null) {
                noteSaveLiveData.value =
                    mutableMapOf("question_id" to question_id, "content" to content, "id" to bean.id)
            }
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            noteSaveLiveData.value = null
        })
    }


    /*
* 笔记删除
* */
    fun noteDel(iApiCallback: BaseView?, question_id: Int) {
        launchUI({
            repository.noteDel(question_id)
            // The opposite convention from favSave: success posts the question id and failure
            // posts null.
            noteDelLiveData.value = question_id
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            noteDelLiveData.value = null
        })
    }


    /*
* 移除回收站
* */
    fun recycl(iApiCallback: BaseView?, question_id: Int) {
        launchUI({
            repository.recycl(question_id)
            recyclLiveData.value = null
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            recyclLiveData.value = question_id
        })
    }

    /*
  * 标记或取消标记模糊题
  * */
    fun indistinct(iApiCallback: BaseView?, report_id: Int, question_id: Int, status: Int) {
        launchUI({
            repository.indistinct(report_id, question_id, status)
            indistinctLiveData.value = null
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            indistinctLiveData.value = question_id
        })
    }

    /*
    *
    * 答题
    * */

    fun answerQuestion(
        iApiCallback: BaseView?,
        flag: Int,
        status: Int,
        report_id: Int,
        complete_time: Int,
        report_status: Int,
        lists: List<ChapterAnswerMultipleItem>,
        questionBankType: String,
    ) {
        // When report_status is 2, no request is sent and flag is posted at once, exactly as after
        // a successful submit.
        if (report_status == 2) {
            /*如果结束答题成功无需在提交*/
            answerQuestionLiveData.value = flag
            return
        }
        // statusTemp keeps the caller's status unless questionBankType matches one of the names in
        // the when below.
        var statusTemp = status
        val list: MutableList<DirQuestionListsBean.AnswerQuestionBean> = mutableListOf()//提交数据
        var isAll = true//是否答完
        // Plain items (TYPE_DIR) are checked directly, and case items (TYPE_CASE) are checked
        // through their child_question_lists. A null bean or a null child list is skipped, so it
        // neither clears isAll nor adds an answer. Any question whose is_answer is not 1 clears
        // isAll, but only answers accepted by getAnswerData go into list.
        lists.forEachIndexed { index, item ->
            if (item.type == ChapterAnswerMultipleItem.TYPE_DIR && item.bean != null) {
                if (item.bean!!.is_answer != 1) {
                    if (isAll) isAll = false
                }
                getAnswerData(item.bean!!)?.let { list.add(it) }
            } else if (item.type == ChapterAnswerMultipleItem.TYPE_CASE && item.bean != null) {
                item.bean!!.child_question_lists?.forEachIndexed { childIndex, childItem ->
                    if (childItem.is_answer != 1) {
                        if (isAll) isAll = false
                    }
                    getAnswerData(childItem)?.let { list.add(it) }
                }
            }
        }
        // For the matched bank types, the status sent is 2 when every visited question has
        // is_answer 1 and 1 otherwise. For example, 10 questions with 9 answered give 1.
        when (questionBankType) {
            "刷破题" -> {
                statusTemp = if (isAll) 2 else 1
            }
            " 历年真题" -> {
                statusTemp = if (isAll) 2 else 1
            }
            "章节练习" -> {
                statusTemp = if (isAll) 2 else 1
            }
            "随机练习" -> {
                statusTemp = if (isAll) 2 else 1
            }
        }
        /*如果没有答过不进行提交*/
        if (list.isNullOrEmpty() && statusTemp == 1 && questionBankType != "历年真题" && questionBankType != "模拟试卷") {
            answerQuestionLiveData.value = flag
            return
        }
        launchUI({
            // All answers are sent as a single JSON string of the AnswerQuestionBean list.
            val data = list.toJson()
            repository.answerQuestion(report_id, complete_time, statusTemp, data)
            answerQuestionLiveData.value = flag
        }, iApiCallback, { code, msg ->
            when (code) {
                // Error code 2001001 is handled like success: flag is posted and no toast is
                // shown. Any other code toasts the message and posts null.
                2001001 -> {
                    answerQuestionLiveData.value = flag
                }
                else -> {
                    ToastUtil.toastShortMessage(msg)
                    answerQuestionLiveData.value = null
                }
            }
        })
    }

    //获取提交答案
    private fun getAnswerData(lists: DirQuestionListsBean.Lists): DirQuestionListsBean.AnswerQuestionBean? {
        var isRight = 0
        var score = "0"
        var userAnswer = ""
        var result = 0
        // An answer that was not changed is never resubmitted. This is why list in answerQuestion
        // can be empty even when questions have is_answer 1.
        if (!lists.isChangeAnswer) {
            return null
        }
        when (lists.type) {
            1 -> {//单选题
                // Single choice: an empty result_content means nothing was picked, so no bean is
                // built. isRight becomes 1 only when result is 1.
                if (lists.answerContent.result_content == "") return null
                result = lists.answerContent.result
                userAnswer = lists.answerContent.result_content
                if (result == 1) {
                    isRight = 1
                }
            }
            2 -> {//多选题
                if (lists.answerContent.result_content == "") return null
                result = lists.answerContent.result
                userAnswer = lists.answerContent.result_content
                // Multiple choice: isRight is a count, not a flag. With answer "A,B,C", a user
                // answer of "A,C" has every pick inside the answer, giving an intersection size of
                // 2. A user answer of "A,D" fails the all-check because D is not in the answer, so
                // isRight stays 0.
                if (userAnswer.split(",").all {
                        lists.answer.split(",").contains(it)
                    }) {
                    isRight =
                        lists.answer.split(",").intersect(userAnswer.split(",").toSet()).size
                }
            }
            4 -> {//问答题
                // Essay questions are submitted only once answered. score falls back to "0" when
                // custom_score is empty, and result falls back to 3 when answer_content is null.
                if (lists.is_answer != 1) return null
                if (lists.answerContent.custom_score != "") {
                    score = lists.answerContent.custom_score
                }
                result = lists.answer_content?.result ?: 3
            }
        }
        // Types other than 1, 2 and 4 still produce a bean, with result 0, isRight 0 and score
        // "0". result_content is sent for every type.
        return DirQuestionListsBean.AnswerQuestionBean(
            lists.id,
            result,
            lists.answerContent.result_content,
            isRight,
            score
        )
    }

    /*
    * 判断是否回答完
    * */
    fun getIsAnswerStatus(lists: List<ChapterAnswerMultipleItem>): Map<String, Any> {
        var isAll = true//是否答完
        var noScoreNum = 0//没有分值数
        var noScoreNumPos = 0 //没有分值第一个的位置
        // Uses the same walk as answerQuestion: null beans and null child lists are skipped, and
        // any is_answer other than 1 clears isAll.
        lists.forEachIndexed { index, item ->
            if (item.type == ChapterAnswerMultipleItem.TYPE_DIR && item.bean != null) {
                if (item.bean!!.is_answer != 1) {
                    if (isAll) isAll = false
                }
            } else if (item.type == ChapterAnswerMultipleItem.TYPE_CASE && item.bean != null) {
                item.bean!!.child_question_lists?.forEachIndexed { childIndex, childItem ->
                    if (childItem.is_answer != 1) {
                        if (isAll) isAll = false
                    }
                    // Only essay children (type 4) of case items with an empty custom_score are
                    // counted. noScoreNumPos is the outer item index of the first one found. For
                    // example, unscored essays in items 3 and 5 give noScoreNum 2 and
                    // noScoreNumPos 3. When there are none the position stays 0, so callers need
                    // to check noScoreNum first.
                    if (childItem.type == 4 && childItem.answerContent.custom_score == "") {
                        if (noScoreNum == 0) noScoreNumPos = index
                        noScoreNum++
                    }

                }
            }
        }

        return mutableMapOf("isAll" to isAll, "noScoreNum" to noScoreNum, "noScoreNumPos" to noScoreNumPos)
    }

    /*
   * 错题详解
   * */

    fun highErrDetail(iApiCallback: BaseView?, id_str: String) {
        launchUI({
            // Request maps carry only string values. studentNoteDetail is the only detail call
            // here that omits is_detail.
            errDetailLiveData.value = repository.highErrDetail(
                mapOf("id_str" to id_str, "is_detail" to "1")
            )
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            errDetailLiveData.value = null
        })
    }

    /*
    * 学长错题详解
    * */

    fun studentErrDetail(iApiCallback: BaseView?, id_str: String) {
        launchUI({
            errDetailLiveData.value = repository.studentErrDetail(
                mapOf("id_str" to id_str, "is_detail" to "1")
            )
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            errDetailLiveData.value = null
        })
    }

    /*
  * 删除错题
  * */

    fun deleteErr(iApiCallback: BaseView?, question_id: Int) {
        launchUI({
            // The Int id is converted to a string because the request map is String to String.
            repository.deleteErr(
                mapOf("id" to question_id.toString())
            )
            deleteErrLiveData.value = null
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            deleteErrLiveData.value = question_id
        })
    }

    /*
    * 学长收藏题目
    * */

    fun studentFavDetail(iApiCallback: BaseView?, id_str: String) {
        launchUI({
            errDetailLiveData.value = repository.studentFavDetail(
                mapOf("id_str" to id_str, "is_detail" to "1")
            )
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            errDetailLiveData.value = null
        })
    }

    /*
  * 笔记详情
  * */

    fun studentNoteDetail(iApiCallback: BaseView?, id_str: String) {
        launchUI({
            errDetailLiveData.value = repository.studentNoteDetail(
                mapOf("id_str" to id_str)
            )
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            errDetailLiveData.value = null
        })
    }

    /*
   * 隐患题目
   * */

    fun studentHideDetail(iApiCallback: BaseView?, id_str: String) {
        launchUI({
            errDetailLiveData.value = repository.studentHideDetail(
                mapOf("id_str" to id_str, "is_detail" to "1")
            )
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            errDetailLiveData.value = null
        })
    }

    /*
    * 删除隐患题目
    * */
    fun hideDel(iApiCallback: BaseView?, id_str: String) {
        launchUI({
            repository.hideDel(mapOf("id_str" to id_str))
            hideDelLiveData.value = null
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            hideDelLiveData.value = id_str
        })
    }

    /*
    * 提交问题
    * */
    fun saveAsk(
        iApiCallback: BaseView?,
        item: DirQuestionListsBean.Lists,
        content: String,
        reply_id: Int,
        parentPos: Int,
        childPos: Int
    ) {
        launchUI({
            // The request body holds question_id, content and reply_id, all as strings.
            val bean = repository.saveAsk(
                mapOf(
                    "question_id" to item.id.toString(),
                    "content" to content,
                    "reply_id" to reply_id.toString()
                )
            )
            // A reply_id of 0 marks a new top-level question, inserted at index 0. If
            // questionAskLists is null, the safe call skips the insert, but success is still
            // toasted and signalled.
            if (reply_id == 0) {//单独一条消息
                ToastUtil.toastShortMessage("提问成功")
                item.questionAskLists?.add(0, bean!!.detail)
            } else {
                ToastUtil.toastShortMessage("回复成功")
                //需要找到父
                if (item.questionAskLists!![parentPos].reply_lists == null) {
                    item.questionAskLists!![parentPos].reply_lists = mutableListOf()
                }
                if (item.questionAskLists!![parentPos].lists2 == null) {
                    item.questionAskLists!![parentPos].lists2 = mutableListOf()
                }
                insertAfter(item.questionAskLists!![parentPos].reply_lists!!, childPos, bean!!.detail)
                insertAfter(item.questionAskLists!![parentPos].lists2!!, childPos, bean.detail)
            }
            // Success posts 1 and failure posts the error code, so observers compare the value
            // against 1.
            saveAskLiveData.value = 1
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            saveAskLiveData.value = code
        })

    }

    private fun insertAfter(
        list: MutableList<QuestionAskListsBean.Lists>,
        pos: Int,
        data: QuestionAskListsBean.Lists
    ) {
        // Appends when the list is empty or pos is at or beyond the last index; otherwise inserts
        // at pos + 1. For a list of size 3, pos 0 inserts at index 1, while pos 2 or pos 5
        // appends.
        if (list.isEmpty()) {
            list.add(data)
        } else {
            if (pos >= list.size - 1) {
                list.add(data)
            } else {
                list.add(pos + 1, data)
            }
        }
    }

    /*
 * 提问列表
 * */
    fun questionAskLists(item: DirQuestionListsBean.Lists) {
        // No BaseView is passed, so this request runs without a view callback. Results reach the
        // UI through the item and questionAskListsData.
        launchUI({
            val bean = repository.questionAskLists(
                mapOf("question_id" to item.id.toString())
            )
            // When the repository returns null, neither the item nor the LiveData changes, and
            // isAskLoading keeps its current value.
            if (bean != null) {
                item.apply {
                    questionAskLists = bean.lists
                    isAskLoading = false
                }
                // Only surplus_num is posted; the list itself is read from item.questionAskLists.
                questionAskListsData.value = bean.surplus_num
            }
        }, null, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            questionAskListsData.value = null
            // On failure the loading flag is cleared as well, so the item does not stay in a
            // loading state.
            item.isAskLoading = false
        })
    }


    /*
    * 删除别人提问的消息
    * */
    fun delAsk(iApiCallback: BaseView?, id: Int, pos: Int) {
        launchUI({
            commentsRepository.delAsk(mapOf("id" to id.toString()))
            // Posts the caller's list position, not the deleted id, on success, and null on
            // failure.
            delAskLiveData.value = pos
        }, iApiCallback, { code, msg ->
            ToastUtil.toastShortMessage(msg)
            delAskLiveData.value = null
        })
    }
}

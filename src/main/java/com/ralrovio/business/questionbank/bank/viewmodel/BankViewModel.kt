/*
 * Fetches question-bank data through BankRepository and posts each result to a LiveData for views
 * to observe. Every request runs through launchUI with a success block and an error block. On
 * error the message is shown as a toast. For the calls that load data, the matching LiveData is
 * also set to null, so observers can tell a failure from a result.
 */
package com.ralrovio.business.questionbank.bank.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.base.BaseView
import com.ralrovio.business.questionbank.bank.repository.BankRepository
import com.ralrovio.data.bean.questionbank.BlockListsBean
import com.ralrovio.data.bean.questionbank.DaySetInfoBean
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.data.network.viewmodel.BaseViewModel

class BankViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created on first use, then shared by every request in this ViewModel.
     */
    val repository: BankRepository by lazy {
        BankRepository()
    }
    val subjectListsBeanLiveData = MutableLiveData<SubjectListsBean>()
    fun subjectLists(iApiCallback: BaseView?, platform_id:Int) {
        launchUI({
            subjectListsBeanLiveData.value = repository.subjectLists(platform_id)
        }, iApiCallback, { _, msg ->
            ToastUtil.toastShortMessage(msg)
            subjectListsBeanLiveData.value = null
        })
    }

    val blockListsBeanLiveData = MutableLiveData<BlockListsBean>()
    fun blockLists(iApiCallback: BaseView?, subject_id:Int) {
        launchUI({
            blockListsBeanLiveData.value = repository.blockLists(subject_id)
        }, iApiCallback, { _, msg ->
            ToastUtil.toastShortMessage(msg)
            blockListsBeanLiveData.value = null
        })
    }

    fun setExamTime(iApiCallback: BaseView?, platform_id:Int, exam_time:String) {
        launchUI({
            // Adds a midnight time to the given date string, so the repository receives a full
            // date-time for the start of that day.
            repository.setExamTime(platform_id, "$exam_time 00:00:00")

        }, iApiCallback, { _, msg ->
            ToastUtil.toastShortMessage(msg)
        })
    }

    /**
     * Passes no BaseView, so this call reports failures only through the toast.
     */
    fun addTeacherRecord(type:Int, type_id: Int) {
        launchUI({
            repository.addTeacherRecord(type, type_id)
        }, null, { _, msg ->
            ToastUtil.toastShortMessage(msg)
        })
    }

    val daySetInfoBeanLiveData = MutableLiveData<DaySetInfoBean>()
    fun daySetInfo(iApiCallback: BaseView?, platform_id: Int) {
        launchUI({
            daySetInfoBeanLiveData.value = repository.daySetInfo(platform_id)
        }, iApiCallback, { _, msg ->
            ToastUtil.toastShortMessage(msg)
            daySetInfoBeanLiveData.value = null
        })
    }

    /**
     * Holds the subject_id of the last daily setting that succeeded, or null after a failure.
     */
    val daySetBeanLiveData = MutableLiveData<Int>()
    fun daySet(iApiCallback: BaseView?,subject_id:Int,platform_id: Int, question_source: Int, question_type: Int, question_num: Int) {
        launchUI({
            repository.daySet(platform_id,question_source, question_type, question_num)
            // subject_id is not sent to the repository. It is posted only after daySet returns, as
            // the signal that the save worked.
            daySetBeanLiveData.value = subject_id
        }, iApiCallback, { _, msg ->
            ToastUtil.toastShortMessage(msg)
            daySetBeanLiveData.value = null
        })
    }



}

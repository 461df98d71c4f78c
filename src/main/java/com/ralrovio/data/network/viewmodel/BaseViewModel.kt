/*
 * Runs repository calls in the view model's scope on the main dispatcher and shows the view's
 * progress bar while they run. safeApiCall catches every Exception: a timeout reports
 * REQUEST_TIMEOUT, a cancellation is ignored, and any other error is mapped by ExceptionHandler
 * and passed to errorBlock. A not-logged-in code also posts a logout event and calls onFinish.
 */
package com.ralrovio.data.network.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.ralrovio.base.BaseView
import com.ralrovio.data.event.LoginOut412Message
import com.ralrovio.data.network.error.ERROR
import com.ralrovio.data.network.error.ExceptionHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

open class BaseViewModel(application: Application) :
    AndroidViewModel(application) {
    fun launchUI(
        responseBlock: suspend () -> Unit,
        iApiCallback: BaseView?,
        errorBlock: (code: Int, message: String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            iApiCallback?.showProgressBar()
            safeApiCall(responseBlock, iApiCallback, errorBlock)
            // safeApiCall returns instead of throwing when it catches an error, so the bar is
            // hidden after failures too.
            iApiCallback?.dismissProgressBar()
        }
    }

    /**
     * 挂起函数 不暴露出去,同时用try catch 捕获异常 避免上层忘记了添加
     */
    internal suspend fun <T> safeApiCall(
        responseBlock: suspend () -> T,
        iApiCallback: BaseView?,
        errorBlock: suspend (code: Int, message: String) -> Unit
    ): T? {
        try {
            return responseBlock()
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e("error==" + e)
            // This check must come before the cancellation branch, because
            // TimeoutCancellationException is a CancellationException and would otherwise be
            // silenced.
            if (e is TimeoutCancellationException) {
                errorBlock(ERROR.REQUEST_TIMEOUT.code, ERROR.REQUEST_TIMEOUT.errMsg)
                return null
            } else if (e is CancellationException) {
                // cancelled coroutines are ignored silently
            } else {
                val error = ExceptionHandler.handleException(e)
                errorBlock(error.errCode, error.errMsg)
                // The logout event is posted only after errorBlock has run.
                if (error.errCode == ERROR.UNLOGIN.code) {
                    EventBus.getDefault().post(
                        LoginOut412Message()
                    )
                    iApiCallback?.onFinish()
                }
            }
        }
        return null
    }

    override fun onCleared() {
        super.onCleared()
    }

}

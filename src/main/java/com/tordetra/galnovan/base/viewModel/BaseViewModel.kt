/*
 * Base view model that gives screens a loading dialog on the current activity, coroutines tied to
 * the view model's lifetime, and two LiveData events. Failures go through onError, which logs
 * them, may record a statistic and show a toast, then posts the action and message to errorEvent.
 * setResult posts a code to okEvent. showLoading and closeLoading share waitDialog, so at most one
 * loading dialog is referenced at a time.
 */
package com.tordetra.galnovan.base.viewModel

import android.app.Dialog
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.statistics.StatisticsLogger
import com.tordetra.galnovan.base.R
import com.tordetra.galnovan.base.databinding.DialogLoadingBinding
import com.tordetra.galnovan.base.http.ApiException
import com.tordetra.galnovan.base.utils.currentActivity
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.showToast
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.UnsupportedEncodingException
import java.net.URLConnection
import java.net.URLEncoder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class BaseViewModel : ViewModel() {

    var okEvent: MutableLiveData<Int> = MutableLiveData()

    var errorEvent: MutableLiveData<Pair<String, String?>> = MutableLiveData()

    var waitDialog: Dialog? = null

    open fun showLoading() {
        val context = currentActivity ?: return
        val binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
        // Dismiss any earlier dialog before replacing the reference, or it would stay on screen
        // with no way to close it.
        waitDialog?.dismiss()
        waitDialog = Dialog(context, R.style.dialog)
        waitDialog?.setContentView(binding.root)
        waitDialog?.setCancelable(true)
        waitDialog?.setCanceledOnTouchOutside(false)
        // Showing a dialog on a finishing or destroyed activity can fail with a window token
        // error, so it is only shown while the activity is alive.
        if (!context.isFinishing && !context.isDestroyed) {
            waitDialog?.show()
        }
    }

    open fun closeLoading() {
        waitDialog?.dismiss()
        waitDialog = null
    }


    fun http(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // Jobs launched here are cancelled when the view model is cleared.
        return viewModelScope.launch(context, start, block)
    }

    fun onError(action: String, e: Throwable) {
        logError("action:$action", "viewModel")

        // Any failure while logging or toasting is swallowed, so errorEvent below is still posted.
        try {
            if (action == "loginStateUpload") {
                StatisticsLogger.log("eventStatisticalHasAction", "loginStateUpload:${e.message}", "LoginEventUp")
            }

            if (e is ApiException) {
                // no toast for these codes
                if (e.code == 100002) {

                } else if (e.code == 101015) {

                } else if (e.code == 3001) {

                } else if (e.message != null) {
                    showToast(e.message!!)
                }

            } else {
                e.printStackTrace()
            }
        } catch (throwable: Throwable) {
            // failures while reporting are ignored
        }
        // LiveData value assignment must happen on the main thread, so onError has to be called
        // there.
        errorEvent.value = Pair(action, e.message)
    }

    fun setResult(resultCode: Int) {
        okEvent.value = resultCode
    }

    fun guessMimeType(path: String): String {
        val fileNameMap = URLConnection.getFileNameMap()
        var type: String? = null
        try {
            // A path with an unknown extension makes the lookup return null.
            type = fileNameMap.getContentTypeFor(URLEncoder.encode(path, "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        if (type == null) {
            // Used when the encoding fails or no mapping is found.
            type = "application/octet-stream"
        }
        return type
    }

}

/*
 * Records the user's speech while this bottom dialog is shown, then sends the recognized text to
 * UploadModel.smartVoiceSearchFoods and hands the outcome to the result callback. Two delayed
 * main-thread runnables set minTime after 2 seconds and maxTime after 20 seconds. release reads
 * those flags, together with isCancel, to choose between discarding the recording, rejecting it
 * with a toast, or uploading the text. updateEvent sets isCancel from touch positions over the
 * cancel area. The model's success and error observers close the dialog and pass a map to result.
 */
package com.tordetra.galnovan.dialog

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.util.callback.TextCallback
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getColorStateList as getColorStateListCompat
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.logInfo
import com.tordetra.galnovan.base.utils.setVisibleIf
import com.tordetra.galnovan.base.utils.showToastMessage
import com.tordetra.galnovan.core.audio.AudioRecorder
import com.tordetra.galnovan.databinding.DialogVoiceBinding
import com.tordetra.galnovan.http.upload.UploadModel
import kotlin.LazyThreadSafetyMode

/**
 *  Voice record dialog
 */
class VoiceDialog(
    val result: (result: Map<*, *>) -> Unit,
) : BaseDialogFragment<DialogVoiceBinding>(
    TAG = "MedalDialog",
    dimAmount = 0.5f,
    gravity = Gravity.BOTTOM,
    enabledBack = false
) {
    private val audioRecord: AudioRecorder = AudioRecorder.getInstance()
    /**
     * Becomes true 2000 ms after initBinding through voiceRunnable. While it is false, release
     * treats the recording as too short.
     */
    var minTime = false

    // Set the timeout for speech
    var maxTime = false
    /**
     * Main-looper handler, so both duration runnables run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Scoped to this dialog fragment, so its LiveData observers below share the dialog's
     * lifecycle. No lock is taken for the lazy initialisation.
     */
    val uploadService: UploadModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(UploadModel::class.java)
    }

    override fun DialogVoiceBinding.initBinding(
        context: Context
    ) {
        ivTopVoice.playAnimation()
        audioRecord.startRecord()
        // Worked example: a release after 1.5 s finds minTime false and shows the toast; after 10
        // s minTime is true and maxTime false, so the text is uploaded; after 21 s maxTime is true
        // and the toast shows again.
        handler.postDelayed(voiceRunnable, 2000)
        // Maximum recording time for 20 seconds
        handler.postDelayed(voiceMaxRunnable, 20000)
        val activity: FragmentActivity = requireActivity()
        uploadService.apply {
            // The observers are bound to this dialog's lifecycle.
            this.searchFoodsValue.observe(this@VoiceDialog) {
                // Values that are not maps are ignored, and the dialog stays open.
                if (it is Map<*, *>) {
                    val data = it.toMap()
                    // The dialog is dismissed before the callback runs, so the caller receives the
                    // copied map after the dialog has closed.
                    dismiss()
                    result.invoke(data)
                }
            }
            this.errorEvent.observe(this@VoiceDialog) {
                logInfo(it.toString())
                // Only errors tagged with this request close the dialog; all other errors are only
                // logged.
                when (it.first) {
                    "smartVoiceSearchFoods" -> {
                        // The code "-1" tells the caller that recognition failed, using the same
                        // map shape as a success result.
                        val data =
                            mapOf<String, String>("code" to "-1", "message" to "语音识别失败,未匹配您录入的食材，请重新录入")
                        dismiss()
                        result.invoke(data)
                    }
                }
            }
        }
    }

    // Minimum recording time reached
    private val voiceRunnable = Runnable {
        minTime = true
    }
    private val voiceMaxRunnable = Runnable {
        maxTime = true
    }

    var isCancel = false

    fun release(meal: String) {
        // Cancelling both timers freezes minTime and maxTime at their values at the moment of
        // release.
        handler.removeCallbacks(voiceRunnable)
        handler.removeCallbacks(voiceMaxRunnable)
        // A cancel wins regardless of how long the recording lasted.
        if (isCancel) {
            stopRecordSilently()
            dismiss()
            return
        }
        if (minTime && !maxTime) {
            viewBind.root.setVisibleIf(View.INVISIBLE) { false }
            // Successful recording, smart voice upload
            audioRecord.stopRecord(object : TextCallback {
                override fun onText(result: String) {
                    uploadService.smartVoiceSearchFoods(meal, result, true)
                }
            })

            return
        }
        // The same message is shown for recordings that are too short and too long.
        showToastMessage("请在2-20秒内完成您想说的话")
        stopRecordSilently()
        dismiss()
    }

    private fun stopRecordSilently() {
        // Stops the recorder and throws away any recognized text.
        audioRecord.stopRecord(object : TextCallback {
            override fun onText(result: String) {}
        })
    }

    /**
     * Sliding to cancel
     * int x
     * int y
     */
    fun updateEvent(x: Int, y: Int) {
        logError("$x====$y", "VoiceTouchListener")
        viewBind.apply {
            // getLocationOnScreen writes the view's top-left screen position into the array, so x
            // and y must also be screen coordinates.
            val (location, flWidth,flHeight) = intArrayOf(0, 0).let {
                flCancel.getLocationOnScreen(it)
                val flWidth = flCancel.measuredWidth
                val flHeight = flCancel.measuredHeight
                Triple(it, flWidth,flHeight)
            }
            // Example: location (100, 1500) with size 200x150 gives Rect(100, 1500, 300, 1650).
            // The point (250, 1600) is inside; the point (300, 1600) is not, because Rect.contains
            // excludes the right and bottom edges.
            val flCancelRect = Rect(
                location[0],
                location[1],
                flWidth + location[0],
                flHeight + location[1]
            )
            logError("updateEvent" + flCancelRect, "VoiceTouchListener")
            if (flCancelRect.contains(x, y)) {
                // Recomputed on every move, so sliding back out of the area clears the cancel
                // state before release.
                isCancel = true
                flCancel.isActivated = true
                ivCancel.imageTintList = getColorStateListCompat(R.color.red)
            } else {
                isCancel = false
                flCancel.isActivated = false
                ivCancel.imageTintList = getColorStateListCompat(R.color.color_FF588BF2)
            }
        }
    }

}

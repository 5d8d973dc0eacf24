package com.tordetra.galnovan.dialog

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.dpToPx
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.databinding.DialogChinaFlagBinding
import com.tordetra.galnovan.http.dialog.DialogViewModel

/**
 * Width is the screen width minus 60 dp, leaving a margin on each side. The text and save handler
 * are filled in only after staffBtnState emits.
 */
class MonthlyAnalysisReportDialog(model: DialogViewModel? = null) :
    BaseDialogFragment<DialogChinaFlagBinding>(
        TAG = "MonthlyAnalysisReportDialog",
        dialogWidth = (getScreenWidth() - dpToPx(60f)).toInt()
    ) {

    /**
     * The model the caller hands in. A dialog that the system builds again (after a turn of the
     * screen, say) has only the no-argument constructor and takes the activity's, which the home
     * pages share.
     */
    val dialogViewModel by lazy(LazyThreadSafetyMode.NONE) { model ?: ViewModelProvider(requireActivity())[DialogViewModel::class.java] }

    var title: String? = null
    var url: String? = null

    override fun DialogChinaFlagBinding.initBinding(context: Context) {
        // Observed with the dialog as owner, so every emission applies the background, text and
        // save listener again. setOnClickListener replaces the earlier listener and does not stack
        // it.
        dialogViewModel.staffBtnState.observe(this@MonthlyAnalysisReportDialog) {
            viewBind.imageBackgroud.setImageResource(R.drawable.flag_background)
            viewBind.textContent.text = getStringById(R.string.monthly_report_message)
            viewBind.tvTitle.visibility = View.VISIBLE
            viewBind.tvSave.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Ignore repeated clicks until the lock is released 500 ms later
                    if (!isClickLocked) {
                        isClickLocked = true
                        val handlerThread = HandlerThread("doClick")
                        handlerThread.start()
                        // The lock is set before dismiss, so a second tap inside the 500 ms window
                        // is dropped even if dismiss throws.
                        Handler(handlerThread.looper).postDelayed({
                            MonthlyReportSaveUnlockTask.run()
                            handlerThread.quitSafely()
                        }, 500)
                        try {
                            this@MonthlyAnalysisReportDialog.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }
        // Set outside the observer, so the close button works before staffBtnState has emitted.
        viewBind.imageClose.setOnClickListener(
            MonthlyReportCloseClickListener(
                MonthlyReportCloseUnlockTask,
                viewBind.imageClose,
                this@MonthlyAnalysisReportDialog
            )
        )
    }

    object MonthlyReportSaveUnlockTask : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }
    object MonthlyReportCloseUnlockTask : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }
    /**
     * Same lock-then-unlock pattern as the save button. A tap dismisses the dialog at most once
     * per 500 ms.
     */
    class MonthlyReportCloseClickListener(
        private val task: Runnable,
        private val view: View,
        private val dialog: MonthlyAnalysisReportDialog
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Ignore repeated clicks until the lock is released 500 ms later
            if (!isClickLocked) {
                isClickLocked = true
                val handlerThread = HandlerThread("doClick")
                handlerThread.start()
                Handler(handlerThread.looper).postDelayed({
                    task.run()
                    handlerThread.quitSafely()
                }, 500)
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


}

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
 * Width is the screen width minus 60 dp. Content and the save handler appear only once
 * sportBtnState emits.
 */
class MotionDialog(model: DialogViewModel? = null) :
    BaseDialogFragment<DialogChinaFlagBinding>(
        "MotionDialog",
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
        // The dialog owns this observer. Each emission rebinds the views, and the new save
        // listener replaces the previous one.
        dialogViewModel.sportBtnState.observe(this@MotionDialog) {
            viewBind.imageBackgroud.setImageResource(R.drawable.flag_background)
            viewBind.textContent.text = getStringById(R.string.sport_dialog_hint)
            viewBind.tvTitle.visibility = View.VISIBLE
            viewBind.tvSave.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Ignore repeated clicks until the lock is released 500 ms later
                    if (!isClickLocked) {
                        isClickLocked = true
                        val handlerThread = HandlerThread("doClick")
                        handlerThread.start()
                        // The unlock runs on a freshly started background looper. The lock is
                        // taken first, so repeat taps within 500 ms do nothing even if dismiss
                        // fails.
                        Handler(handlerThread.looper).postDelayed({
                            MotionDialogSaveUnlockTask.run()
                            handlerThread.quitSafely()
                        }, 500)
                        try {
                            this@MotionDialog.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }
        // Wired outside the observer, so closing does not depend on sportBtnState emitting.
        viewBind.imageClose.setOnClickListener(
            MotionDialogCloseClickListener(
                MotionDialogCloseUnlockTask,
                viewBind.imageClose,
                this@MotionDialog
            )
        )
    }

    object MotionDialogSaveUnlockTask : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }
    object MotionDialogCloseUnlockTask : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }
    /**
     * Close handler with the same 500 ms lock as the save button, wrapped around dismiss.
     */
    class MotionDialogCloseClickListener(
        private val task: Runnable,
        private val view: View,
        private val dialog: MotionDialog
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

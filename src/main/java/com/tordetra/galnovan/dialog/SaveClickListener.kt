/*
 * Handles the save tap and guards it with a shared lock. A tap is ignored while the lock is set.
 * Otherwise the listener sets the lock and schedules the runnable to clear it after 500 ms on a
 * new background thread. It then saves the view model's savedStrengthCode and dismisses the dialog
 * only when the result equals the success text.
 */
package com.tordetra.galnovan.dialog

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.base.utils.showResIdToast as showToastRes

internal class SaveClickListener(
    private val runnable: Runnable,
    private val view: View,
    private val dialog: ActivityStrengthDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isClickLocked) return
        // 防重复点击
        isClickLocked = true
        HandlerThread("doClick").apply {
            start()
            // The thread quits after running the runnable, so each tap's thread ends after its one
            // task.
            Handler(looper).postDelayed({ runnable.run(); quit() }, 500)
        }
        try {
            // A missing or empty code shows a toast and returns without saving. The lock still
            // clears, because the reset is already scheduled.
            if (dialog.dialogViewModel.savedStrengthCode.value.isNullOrEmpty()) {
                2131886219.showToastRes()
                return
            }
            dialog.dialogViewModel.saveStrengthContent(dialog.dialogViewModel.savedStrengthCode.value!!) {
                // Success is detected by comparing the callback string with the success string
                // resource.
                if (getStringById(R.string.TXT_LINK_SAVE_OK) == it) {
                    it.showToast()
                    dialog.dismiss()
                } else {
                    R.string.TXT_LINK_SAVE_ERROR.showToastRes()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * Click handler for the confirm button of a CommonSelectDialog, gated by the same isClickLocked
 * flag as CloseClickListener. It collects each wheel's selectedIndex in column order, passes the
 * array to the dialog's ok callback, and then dismisses the dialog.
 */
package com.tordetra.galnovan.base.wheel.dialog

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.base.utils.isClickLocked

class ConfirmClickListener(private val runnable: Runnable, private val view: View, private val dialog: CommonSelectDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!isClickLocked) {
            isClickLocked = true
            val mHandlerThread = HandlerThread("doClick")
            mHandlerThread.start()
            Handler(mHandlerThread.looper).postDelayed({
                try {
                    runnable.run()
                } finally {
                    mHandlerThread.quit()
                }
            }, 500)
            try {
                // If ok throws, the exception is printed and the dismiss is skipped, so the dialog
                // stays open.
                dialog.ok.invoke(dialog.wheelItemList.map { it.selectedIndex }.toIntArray())
                dialog.dismissAllowingStateLoss()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}

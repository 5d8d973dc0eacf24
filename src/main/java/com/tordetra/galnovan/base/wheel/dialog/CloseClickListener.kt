/*
 * Click handler for the close button of a CommonSelectDialog. While the shared isClickLocked flag
 * is clear, it sets the flag and dismisses the dialog at once. It also runs the given runnable 500
 * ms later on a new background thread.
 */
package com.tordetra.galnovan.base.wheel.dialog

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.base.utils.isClickLocked

class CloseClickListener(private val runnable: Runnable, private val view: View, private val dialog: CommonSelectDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!isClickLocked) {
            isClickLocked = true
            val mHandlerThread = HandlerThread("doClick")
            mHandlerThread.start()
            // The runnable runs on the HandlerThread, not the main thread. quit in finally ends
            // the thread even if the runnable throws.
            Handler(mHandlerThread.looper).postDelayed({
                try {
                    runnable.run()
                } finally {
                    mHandlerThread.quit()
                }
            }, 500)
            try {
                dialog.dismissAllowingStateLoss()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}

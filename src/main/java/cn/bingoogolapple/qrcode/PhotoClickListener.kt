/*
 * Opens the activity's single-image gallery picker on click. Clicks are debounced by the shared
 * isClickLocked flag, which unlockRunnable clears 500 ms later on a one-off HandlerThread.
 */
package cn.bingoogolapple.qrcode

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.base.utils.isClickLocked

class PhotoClickListener(
    val unlockRunnable: Runnable,
    val view: View,
    val activity: QrV2ScanActivity
) : View.OnClickListener {

    override fun onClick(it: View) {
        if (!isClickLocked) {
            isClickLocked = true
            val thread = HandlerThread("doClick")
            thread.start()
            Handler(thread.looper).postDelayed({
                try {
                    unlockRunnable.run()
                } finally {
                    thread.quit()
                }
            }, 500L)
            try {
                activity.selectImage()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/*
 * Handles the back button by finishing the scan activity. The shared isClickLocked flag is set
 * here and cleared by unlockRunnable 500 ms later on a one-off HandlerThread, so every listener
 * checking it ignores clicks in the meantime.
 */
package cn.bingoogolapple.qrcode

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.base.utils.isClickLocked

class BackClickListener(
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
                unlockRunnable.run()
                thread.quit()
            }, 500L)
            try {
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

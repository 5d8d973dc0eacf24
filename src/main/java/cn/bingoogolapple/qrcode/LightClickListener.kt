/*
 * Toggles the scanner's flashlight on click. The activity's isOpenLight flag records the current
 * state. Clicks are debounced by the shared isClickLocked flag, which unlockRunnable clears 500 ms
 * later on a new HandlerThread that then quits.
 */
package cn.bingoogolapple.qrcode

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import cn.bingoogolapple.qrcode.core.databinding.ActivityQrV2ScanBinding
import com.tordetra.galnovan.base.utils.isClickLocked

class LightClickListener(
    val unlockRunnable: Runnable,
    val view: View,
    val activity: QrV2ScanActivity,
    val binding: ActivityQrV2ScanBinding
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
                // Toggles the flashlight
                if (activity.isOpenLight) {
                    // The flag is flipped only after the flashlight call returns, so a throwing
                    // call leaves isOpenLight unchanged.
                    binding.zxingview.closeFlashlight()
                    activity.isOpenLight = false
                } else {
                    binding.zxingview.openFlashlight()
                    activity.isOpenLight = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

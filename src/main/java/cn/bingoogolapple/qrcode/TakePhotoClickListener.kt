/*
 * Takes a still photo from the scanner's camera on click, passing only a JPEG callback,
 * PictureSavingCallback, which saves the image and starts cropping. Clicks are debounced through
 * the shared isClickLocked flag, which unlockRunnable clears 500 ms later on a one-off
 * HandlerThread.
 */
package cn.bingoogolapple.qrcode

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import cn.bingoogolapple.qrcode.core.databinding.ActivityQrV2ScanBinding
import com.tordetra.galnovan.base.utils.isClickLocked

class TakePhotoClickListener(
    val unlockRunnable: Runnable,
    val view: View,
    val binding: ActivityQrV2ScanBinding,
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
                // Any exception from reaching the camera or from takePicture is caught and
                // printed; the lock is still released on schedule.
                binding.zxingview.cameraPreview.camera
                    .takePicture(null, null, null, PictureSavingCallback(activity))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

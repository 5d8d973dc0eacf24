/*
 * Opens the photo-source dialog on a click, while a shared lock blocks repeated clicks. The lock
 * is set at once, and the given runnable, which is expected to clear it, runs after 500 ms on a
 * short-lived background thread.
 */
package com.tordetra.galnovan.mine

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.dialog.UDialog

class ChoosePhotoClickListener(private val runnable: Runnable, private val view: View, private val fragment: PersonalDataFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 如果点击已被锁定，直接返回
        if (isClickLocked) return
        // 锁定点击
        isClickLocked = true

        // 启动 HandlerThread 来重置点击锁
        val handlerThread = HandlerThread("doClick")
        handlerThread.start()

        val handler = Handler(handlerThread.looper)
        // The thread quits in finally, so it ends even if the runnable throws.
        handler.postDelayed({
            try {
                runnable.run()
            } finally {
                handlerThread.quitSafely()
            }
        }, 500)
        try {
            // The first callback picks from the gallery and the second takes a photo; if the
            // dialog cannot be built or shown, the error is only printed.
            val dialog = UDialog.SelectPicDialog({ fragment.selectImage() }, {
                fragment.takePhone()
            })
            dialog.show(fragment.childFragmentManager)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}

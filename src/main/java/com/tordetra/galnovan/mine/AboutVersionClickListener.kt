/*
 * Handles taps on the version row under the shared click lock: it reads fragment.canUpdate, then
 * shows an up-to-date toast or calls updateUtils.updateVersion with true.
 */
package com.tordetra.galnovan.mine

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.showToast
import app.image.updateUtils

internal class AboutVersionClickListener(
    private val unlockTask: Runnable,
    private val anchor: View,
    private val fragment: AboutFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!isClickLocked) {
            isClickLocked = true
            // Release the click lock after 500 ms on a separate looper thread
            val thread = HandlerThread("doClick")
            thread.start()
            Handler(thread.looper).postDelayed({
                unlockTask.run()
                // quit drops any other queued messages, which does nothing here because the unlock
                // runnable is the only one posted to this handler.
                thread.quit()
            }, 500L)
            try {
                // canUpdate is false until the SDK check reports a newer build, so a tap before
                // the check finishes shows the toast.
                if (!fragment.canUpdate) {
                    "已经是最新版本了".showToast()
                } else {
                    updateUtils.updateVersion(fragment.requireActivity(), true)
                }
            } catch (e: Exception) {
                val exception = e
                exception.printStackTrace()
            }
        }
    }
}

/*
 * Opens the permission settings screen on tap, ignoring taps while the global click lock is set; a
 * throwaway looper thread clears the lock 500 ms later.
 */
package com.tordetra.galnovan.mine

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.isClickLocked
import app.feature.home.core.util.navigate

internal class AboutPermissionClickListener(private val unlockTask: Runnable, private val anchor: View) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!isClickLocked) {
            isClickLocked = true
            // Release the click lock after 500 ms on a separate looper thread
            val thread = HandlerThread("doClick")
            thread.start()
            // The finally block quits the thread even if the unlock task throws, so each tap
            // leaves no looper running.
            Handler(thread.looper).postDelayed({ try { unlockTask.run() } finally { thread.quitSafely() } }, 500L)
            try {
                anchor.navigate(R.id.settingPermissionFragment)
            } catch (e: Exception) {
                val exception = e
                exception.printStackTrace()
            }
        }
    }
}

/*
 * Handles a tap by opening the personal screen from the fragment's activity, guarded by the shared
 * isClickLocked flag, which the given runnable releases on a short-lived background thread.
 */
package com.tordetra.galnovan.info

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.Router

// Ignores further clicks until the runnable clears the lock 500 ms later
class NavigateClickListener(
    private val runnable: Runnable,
    private val view: View,
    private val fragment: PersonalPortraitFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!isClickLocked) {
            isClickLocked = true
            val handlerThread = HandlerThread("doClick")
            handlerThread.start()
            Handler(handlerThread.looper).postDelayed({
                runnable.run()
                // Quitting after the runnable ends the thread created for this click, so each
                // accepted tap starts and stops one thread.
                handlerThread.quitSafely()
            }, 500)
            try {
                Router.personalIntent().launchWithContext(fragment.requireActivity())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}

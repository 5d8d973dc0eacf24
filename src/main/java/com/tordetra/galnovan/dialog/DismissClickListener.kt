/*
 * Closes the life-time dialog from its back button, under the app-wide click lock, so rapid taps
 * cause at most one dismiss per 500 ms window.
 */
package com.tordetra.galnovan.dialog

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.base.utils.isClickLocked

class DismissClickListener(
    private val releaseRunnable: Runnable,
    private val target: View,
    private val dialog: LifeWorkDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (isClickLocked.not()) {
            // Ignore further clicks until the lock is released 500 ms later
            isClickLocked = true
            HandlerThread("doClick").apply { start() }
                .run { Handler(looper).postDelayed({ releaseRunnable.run(); quit() }, 500) }
            // Any exception from dismiss is printed, not rethrown, and the lock release is already
            // scheduled by then.
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

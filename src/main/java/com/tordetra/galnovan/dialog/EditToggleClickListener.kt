/*
 * Toggles the life-time dialog between view and edit mode and redraws all rows, under the same
 * global click lock as the dialog's other buttons.
 */
package com.tordetra.galnovan.dialog

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.base.utils.isClickLocked

class EditToggleClickListener(
    private val releaseRunnable: Runnable,
    private val target: View,
    private val dialog: LifeWorkDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (isClickLocked.not()) {
            // Ignore further clicks until the lock is released 500 ms later
            isClickLocked = true
            // Each click starts a new HandlerThread, which runs the release after 500 ms on its
            // own looper and then quits so the thread ends.
            HandlerThread("doClick").apply { start() }
                .run { Handler(looper).postDelayed({ releaseRunnable.run(); quit() }, 500) }
            try {
                dialog.isEdit = dialog.isEdit.not()
                dialog.mAdapter.notifyItemRangeChanged(0,dialog.mAdapter.data.size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/*
 * Follows the action_medication_to_drug_add navigation action when tapped; taps are ignored while
 * the shared isClickLocked flag is set. Otherwise it sets the flag and posts the given task to run
 * 500 ms later on its own HandlerThread. That thread quits even if the task throws, and a failed
 * navigation is only printed.
 */
package com.tordetra.galnovan.medication

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.isClickLocked
import app.feature.home.core.util.navigate

class NavigateClickListener(val task : Runnable, val target: View): View.OnClickListener{
    override fun onClick(v: View?) {
        if (!isClickLocked) {
            isClickLocked = true
            val handlerThread = HandlerThread("doClick").apply { start() }
            Handler(handlerThread.looper).postDelayed({
                try {
                    task.run()
                } finally {
                    handlerThread.quitSafely()
                }
            }, 500L)

            try{
                target.navigate(R.id.action_medication_to_drug_add)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

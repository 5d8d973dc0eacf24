/*
 * Opens the web view at the urlMap entry keyed "用药记录" when tapped, guarded by the shared
 * isClickLocked flag. The flag is set first, and the given task is posted 500 ms later to a new
 * HandlerThread that quits after it. Navigation then runs on the main thread.
 */
package com.tordetra.galnovan.medication

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.R
import app.home.buildHomeJumpUrl
import app.home.urlMap
import app.feature.home.core.util.navigate

class MedicationRecordsClickListener(val task : Runnable, val target: View): View.OnClickListener{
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

            // Navigation errors are only printed; the task was posted beforehand, so it still runs
            // when this throws.
            try {
                target.navigate(
                    R.id.webView,
                    "url" to urlMap["用药记录"]?.buildHomeJumpUrl()
                )
            } catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}

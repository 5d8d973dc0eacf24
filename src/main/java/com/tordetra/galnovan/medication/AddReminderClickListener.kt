/*
 * Opens the web view at the urlMap entry keyed "添加提醒" when tapped, guarded by the shared
 * isClickLocked flag. The flag is set first. The given task is then posted 500 ms later to a new
 * HandlerThread, and navigation runs right away on the main thread.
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

class AddReminderClickListener(val task : Runnable, val target: View): View.OnClickListener{
    override fun onClick(v: View?) {
        if (!isClickLocked) {
            isClickLocked = true
            val handlerThread = HandlerThread("doClick").apply { start() }
            Handler(handlerThread.looper).postDelayed({
                // The finally quits the thread even if the task throws, so no looper thread
                // outlives a tap.
                try { task.run() } finally { handlerThread.quitSafely() }
            }, 500L)

            try {
                target.navigate(
                    R.id.webView,
                    "url" to urlMap["添加提醒"]?.buildHomeJumpUrl()
                )
            } catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}

/*
 * Opens the agreement page in the web view destination on tap, passing its address as the url
 * argument. Taps are dropped while the global click lock is set; a new HandlerThread per tap
 * clears it after 500 ms and then quits.
 */
package com.tordetra.galnovan.mine

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.R
import app.feature.home.core.util.navigate

internal class AgreeBookAgreementClickListener(private val unlockTask: Runnable, private val anchor: View) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!isClickLocked) {
            isClickLocked = true
            // Release the click lock after 500 ms on a separate looper thread
            val thread = HandlerThread("doClick")
            thread.start()
            Handler(thread.looper).postDelayed({
                unlockTask.run()
                thread.quitSafely()
            }, 500L)
            try {
                // Every row opens the same address; the clicked item's data is not passed along.
                anchor.navigate(R.id.webView, "url" to "https://m.app-host.example/agreement/")
            } catch (e: Exception) {
                val exception = e
                exception.printStackTrace()
            }
        }
    }
}

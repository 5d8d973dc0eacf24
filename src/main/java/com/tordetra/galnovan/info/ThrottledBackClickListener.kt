/*
 * Navigates up from the back button, taking the shared click lock so that further clicks are
 * ignored until the given runnable clears it on a short-lived thread after 500 ms.
 */
package com.tordetra.galnovan.info

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.navigation.Navigation
import com.tordetra.galnovan.base.utils.isClickLocked

internal class ThrottledBackClickListener(
    private val runnable: Runnable, private val targetView: View,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isClickLocked) return
        isClickLocked = true
        HandlerThread("doClick").apply {
            start()
        }.let { thread ->
            Handler(thread.looper).postDelayed({
                try {
                    runnable.run()
                } finally {
                    thread.quitSafely()
                }
            }, 500L)
        }
        try {
            Navigation.findNavController(targetView).navigateUp()


        } catch (e: Exception) {
            // A view with no NavController throws here; the error is logged and the lock still
            // clears on its timer.
            e.printStackTrace()
        }
    }
}

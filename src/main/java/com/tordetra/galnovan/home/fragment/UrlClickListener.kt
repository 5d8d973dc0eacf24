/*
 * Handles a tile click by setting the shared click lock, scheduling its release on a short-lived
 * background thread, and navigating to the web view with the tile's built url.
 */
package com.tordetra.galnovan.home.fragment

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import app.home.HomeConfig
import app.feature.home.core.util.NavControllerProvider
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.home.bean.MenuBean
import com.tordetra.galnovan.R

/**
 * Opens the menu's url in the web view, ignoring further clicks for 500 ms.
 */
class UrlClickListener(
    private val unlocker: Runnable,
    private val view: View,
    private val homeView: HomeA2View,
    private val bean: MenuBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!isClickLocked) {
            isClickLocked = true
            // A new thread is made for each accepted click; the unlock and the quit are both due
            // at 500 ms and run in posting order, so the lock clears before the thread stops.
            val ht = HandlerThread("doClick")
            ht.start()
            val handler = Handler(ht.getLooper())
            handler.postDelayed(unlocker, 500)
            handler.postDelayed({ ht.quitSafely() }, 500)
            try {
                NavControllerProvider.navigate(
                    homeView,
                    R.id.webView,
                    "url" to HomeConfig.buildHomeJumpUrl(bean.url)
                )
            } catch (e: Exception) {
                // A failed navigation is only printed; the lock still clears after the delay.
                e.printStackTrace()
            }
        }
    }
}

/*
 * Opens a menu item's link in the web view screen and blocks repeat taps. A tap sets the global
 * click lock and starts a thread that runs the releaser after 500 ms and then stops. It then
 * navigates with the item's built jump URL, and any failure is only printed.
 */
package com.tordetra.galnovan.home.fragment

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import app.home.buildHomeJumpUrl
import app.feature.home.core.util.navigate
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.home.bean.MenuBean
import com.tordetra.galnovan.R

class WebLinkClickListener(
    private val releaser: Runnable,
    private val rootView: View,
    private val fragment: HomeB2View,
    private val bean: MenuBean
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (isClickLocked)
            return
        else isClickLocked = true
        // Each accepted tap starts a new thread, and quit() ends it after the release.
        HandlerThread("doClick").apply {
            start()
            Handler(looper).postDelayed({ releaser.run(); quit() }, 500)
        }
        try {
            fragment.navigate(
                R.id.webView,
                "url" to bean.url.buildHomeJumpUrl()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

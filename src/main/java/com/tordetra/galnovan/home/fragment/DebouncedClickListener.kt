/*
 * Debounces menu item clicks through the shared isClickLocked flag, then shows a toast for one
 * special tip or opens the web view with the tip's mapped URL.
 */
package com.tordetra.galnovan.home.fragment

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import app.home.buildHomeJumpUrl
import app.feature.home.core.util.navigate
import app.home.urlMap
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.home.bean.MenuBean
import com.tordetra.galnovan.R

class DebouncedClickListener(private val reset: Runnable, private val targetView: View, private val item: MenuBean) : View.OnClickListener {

    override fun onClick(view: View) {
        if (isClickLocked) return
        isClickLocked = true
        // the lock is released again after 500 ms
        val thread = HandlerThread("doClick").also { it.start() }
        val handler = Handler(thread.looper)
        // Posted before the try, so the reset runs even if navigation throws; quitSafely then ends
        // this click's thread.
        handler.postDelayed({ reset.run(); thread.quitSafely() }, 500)

        try {
            val view = targetView
            when(item.tip) {
                "经期助手" -> showToast("暂未开通")
                else -> {
                    // A tip missing from urlMap passes a null url.
                    view.navigate(R.id.webView, "url" to urlMap[item.tip]?.let { it.buildHomeJumpUrl() })
                }
            }
        }catch (e: Exception) { e.printStackTrace() }
    }
}

/*
 * Shows a two-button sports notification whose message is HTML text from the caller, and reports
 * the pressed button through ok: 0 for agree, 1 for no. Taps share the global isClickLocked guard,
 * which is cleared 500 ms later on a short-lived background thread.
 */
package com.tordetra.galnovan.dialog

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.text.Html
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.dpToPx
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.databinding.DialogSportsNotifyBinding

class SportsNotificationDialog(
    var title: String? = null, val ok: (Int) -> Unit
) :
    BaseDialogFragment<DialogSportsNotifyBinding>(
        "SportsNotificationDialog",
        dialogWidth = (getScreenWidth() - (60f.dpToPx())).toInt()
    ) {

    override fun DialogSportsNotifyBinding.initBinding(context: Context) {
        // Without a title, the tip view keeps its layout text.
        title?.let {
            tvTip.text = Html.fromHtml(it)
        }
        var i = 0
        listOf(tvAgree, tvNo).forEach {
            // The index is copied per button before the listener is built. Capturing i itself
            // would make both listeners read 2 once the loop has finished.
            val index = i++
            it.setOnClickListener { v ->
                if (!isClickLocked) {
                    isClickLocked = true
                    val thread = HandlerThread("doClick")
                    thread.start()
                    Handler(thread.looper).postDelayed({
                        NotifyGuardReset.run()
                        thread.quit()
                    }, 500L)
                    try {
                        // The dialog closes before ok runs, and dismissAllowingStateLoss lets it
                        // close even after the host's state is saved. An exception from ok is
                        // printed and dropped.
                        dismissAllowingStateLoss()
                        ok(index)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private object NotifyGuardReset : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }
}

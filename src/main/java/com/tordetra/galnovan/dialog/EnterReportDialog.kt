/*
 * Shows the report title and text with two actions. Save dismisses the dialog and opens a web page
 * at the "报告解读" entry of urlMap, with withParams applied, through Router. Close only dismisses.
 * Both buttons use the app-wide isClickLocked flag, cleared 500 ms later on a short-lived
 * HandlerThread.
 */
package com.tordetra.galnovan.dialog

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import app.home.urlMap
import app.home.buildUrl as withParams
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.dpToPx
import com.tordetra.galnovan.databinding.DialogEnterReportBinding
import com.tordetra.galnovan.Router

class EnterReportDialog : BaseDialogFragment<DialogEnterReportBinding>(
    "EnterReportDialog",
    dialogWidth = (com.tordetra.galnovan.base.utils.getScreenWidth() - dpToPx(60f)).toInt()
) {
    override fun DialogEnterReportBinding.initBinding(context: Context) {
        viewBind.tvTitle.text = com.tordetra.galnovan.base.utils.getStringById(com.tordetra.galnovan.R.string.report_title)

        viewBind.textContent.text = com.tordetra.galnovan.base.utils.getStringById(com.tordetra.galnovan.R.string.report_content)

        viewBind.tvSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!com.tordetra.galnovan.base.utils.isClickLocked) {
                    com.tordetra.galnovan.base.utils.isClickLocked = true
                    val thread = HandlerThread("doClick")
                    thread.start()
                    // quit is called inside the posted block after the unlock has already run, so
                    // nothing is lost by ending the thread there.
                    thread.looper.let { Handler(it).postDelayed({ ReportSaveClickUnlocker.run(); thread.quit() }, 500) }
                    try {
                        // The dialog is dismissed first. If the "报告解读" key is missing, !! throws,
                        // the catch prints it, and no page opens.
                        dismiss()
                        Router.goWebActivity(title = null, url = urlMap["报告解读"]!!.withParams()).launchWithContext(requireActivity())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        })
        viewBind.imageClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!com.tordetra.galnovan.base.utils.isClickLocked) {
                    com.tordetra.galnovan.base.utils.isClickLocked = true
                    val thread = HandlerThread("doClick")
                    thread.start()
                    thread.looper.let { Handler(it).postDelayed({ ReportCloseClickUnlocker.run(); thread.quit() }, 500) }
                    try {
                        dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }

    /**
     * Both unlockers only clear the shared flag that the two buttons set.
     */
    object ReportSaveClickUnlocker : Runnable {
        override fun run() {
            com.tordetra.galnovan.base.utils.isClickLocked = false
        }
    }

    object ReportCloseClickUnlocker : Runnable {
        override fun run() {
            com.tordetra.galnovan.base.utils.isClickLocked = false
        }
    }
}

/*
 * Handles clicks on the login screen's debug view by showing an IP selection dialog, guarded by
 * the shared isClickLocked flag. While the flag is set, a click does nothing. Otherwise the
 * listener sets the flag, schedules the injected runnable to clear it 500 ms later on a new
 * HandlerThread, and then shows the dialog.
 */
package com.tordetra.galnovan.login

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.databinding.DialogIpChangedBinding
import com.tordetra.galnovan.dialog.UDialog

internal class DebugViewClickListener(
    private val runnable: Runnable,
    private val view: View,
    private val activity: LoginActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!isClickLocked) {
            //设置点击阻止
            isClickLocked = true
            //处理延迟
            val handlerThread = HandlerThread("doClick")
            handlerThread.start()
            Handler(handlerThread.looper).postDelayed({
                runnable.run()
                // The unlock has already run by this point, so quitting lets the thread end rather
                // than keep one idle looper per click.
                handlerThread.quitSafely()
            }, 500)
            try {
                //处理操作
                val dialog: BaseDialogFragment<DialogIpChangedBinding> = UDialog.SelectIpDialog()
                dialog.show(activity.supportFragmentManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

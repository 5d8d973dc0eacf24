/*
 * Saves the edited times only when compareTime accepts their order and otherwise shows a toast,
 * all under the shared global click lock; the dialog stays open either way.
 */
package com.tordetra.galnovan.dialog

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.showToast

class LifeWorkSaveClickListener(
    private val releaseRunnable: Runnable,
    private val target: View,
    private val dialog: LifeWorkDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (isClickLocked.not()) {
            // Ignore further clicks until the lock is released 500 ms later
            isClickLocked = true
            HandlerThread("doClick").apply { start() }
                .run { Handler(looper).postDelayed({ releaseRunnable.run(); quit() }, 500) }
            try {
                // Saves lparamBean as the picker last updated it rather than reading the rows;
                // both hold the same values after each pick.
                if (dialog.compareTime()){
                    dialog.userModel.saveLifeTime(dialog.lparamBean)
                }else{
                    showToast("结束时间不得大于开始时间")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

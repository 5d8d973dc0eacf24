/*
 * Opens the test screen for a tapped assessment row under the shared click lock, which a
 * short-lived HandlerThread clears 500 ms later. The type argument comes from the holder's current
 * adapter position, so the order of assessMenu decides which test opens.
 */
package com.tordetra.galnovan.mine

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.utils.isClickLocked
import app.feature.home.core.util.NavControllerProvider

internal class AssessItemClickListener(
    private val unlockTask: Runnable,
    private val anchor: View,
    private val holder: BaseBindingHolder<*>,
    private val fragment: AssessFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!isClickLocked) {
            isClickLocked = true
            // Release the click lock after 500 ms on a separate looper thread
            val thread = HandlerThread("doClick")
            thread.start()
            Handler(thread.looper).postDelayed({ unlockTask.run(); thread.quitSafely() }, 500L)
            try {
                // Assessment type is the 1-based position of the clicked item
                val bundle = Bundle()
                // Example: the third row has position 2 and sends type 3; a holder no longer bound
                // reports -1, giving 0.
                bundle.putInt("type", holder.bindingAdapterPosition + 1)
                NavControllerProvider.findNavController(fragment).navigate(R.id.testFragment, bundle)
            } catch (e: Exception) {
                val exception = e
                exception.printStackTrace()
            }
        }
    }
}

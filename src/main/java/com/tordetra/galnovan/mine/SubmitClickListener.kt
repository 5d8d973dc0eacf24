/*
 * Saves the description text under the fragment's type when submit is tapped, guarded by the
 * shared 500 ms click lock.
 */
package com.tordetra.galnovan.mine

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.databinding.FragmentDescribeBinding

class SubmitClickListener(
    private val task: Runnable,
    private val binding: FragmentDescribeBinding,
    private val fragment: DescribeFragment
): View.OnClickListener {
    override fun onClick(v: View?) {
        if (isClickLocked) return
        isClickLocked = true
        HandlerThread("doClick")
            .apply { start() }
            .let { t -> Handler(t.looper).postDelayed({ task.run(); t.quit() }, 500) }

        try {
            // Empty text returns without saving, but the lock still clears through the posted
            // task; whitespace-only text is not empty and is saved.
            val text = binding.et.text.toString().takeIf { it.isNotEmpty() } ?: return

            fragment.userModel.saveSearchDesc(
                fragment.type,
                text
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

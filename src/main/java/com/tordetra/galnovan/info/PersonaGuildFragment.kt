/*
 * Guide page whose next button clears the shared string cache and navigates to the personal page.
 * A global flag drops further taps for 500 ms. The listener sets the flag and posts the unlocker
 * to a fresh background thread, then clears the cache and navigates. The unlocker resets the flag
 * when the delay ends.
 */
package com.tordetra.galnovan.info

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import app.feature.home.core.util.navigate
import app.net.SettingsHolder
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.databinding.FragmentPersonalGuildBinding

class PersonaGuildFragment : BaseFragment<FragmentPersonalGuildBinding>(){

    override fun FragmentPersonalGuildBinding.initListener() {
        val binding = this
        binding.tvNext.setOnClickListener(DebouncedClickListener(ClickUnlocker.instance, binding.tvNext, this@PersonaGuildFragment))
    }

    private class DebouncedClickListener(
        private val action: Runnable,
        private val view: View,
        private val fragment: PersonaGuildFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Taps while the flag is set are dropped, so a double tap within 500 ms navigates only
            // once. The flag is shared with other screens that import it.
            if (!isClickLocked) {
                isClickLocked = true
                // Each tap starts its own thread, which quits after running the unlocker once.
                val handlerThread = HandlerThread("doClick").apply { start() }
                Handler(handlerThread.looper).postDelayed({
                    action.run()
                    handlerThread.quitSafely()
                }, 500)

                try {
                    // Values cached by earlier steps are dropped before the navigation.
                    SettingsHolder.settings.stringCache.clear()
                    fragment.navigate(R.id.PersonalFragment)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Single shared instance that resets the click lock; it runs on the handler thread, not the
     * main thread.
     */
    private class ClickUnlocker : Runnable {
        override fun run() {
            isClickLocked = false
        }

        companion object {
            val instance: ClickUnlocker = ClickUnlocker()
        }
    }
}

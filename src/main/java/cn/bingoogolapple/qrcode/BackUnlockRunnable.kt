package cn.bingoogolapple.qrcode

import com.tordetra.galnovan.base.utils.isClickLocked

/** Releases the click lock after the debounce delay. */
object BackUnlockRunnable : Runnable {
    /**
     * Runs on the listener's HandlerThread 500 ms after a click.
     */
    override fun run() {
        isClickLocked = false
    }
}

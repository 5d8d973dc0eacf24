package cn.bingoogolapple.qrcode

import com.tordetra.galnovan.base.utils.setClickLocked

/** Releases the click lock after the debounce delay. */
object TakePhotoUnlockRunnable : Runnable {
    /**
     * Runs on the listener's HandlerThread 500 ms after a click.
     */
    override fun run() {
        setClickLocked(false)
    }
}

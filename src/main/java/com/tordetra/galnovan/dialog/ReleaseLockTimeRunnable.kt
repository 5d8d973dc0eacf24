package com.tordetra.galnovan.dialog

import com.tordetra.galnovan.base.utils.setClickLocked

/**
 * Clears the shared click lock, 500 ms after a row's time is clicked.
 */
object ReleaseLockTimeRunnable : Runnable {
    override fun run() {
        setClickLocked(false)
    }
}

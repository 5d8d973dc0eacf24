package com.tordetra.galnovan.dialog

import com.tordetra.galnovan.base.utils.setClickLocked

/**
 * Clears the shared click lock, 500 ms after the back button is clicked.
 */
object ReleaseLockBackRunnable : Runnable {
    override fun run() {
        setClickLocked(false)
    }
}

package com.tordetra.galnovan.dialog

import com.tordetra.galnovan.base.utils.setClickLocked

/**
 * Clears the shared click lock, 500 ms after save is clicked.
 */
object ReleaseLockSaveRunnable : Runnable {
    override fun run() {
        setClickLocked(false)
    }
}

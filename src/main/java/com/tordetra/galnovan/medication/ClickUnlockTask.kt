package com.tordetra.galnovan.medication

import com.tordetra.galnovan.base.utils.isClickLocked

/**
 * Releases the shared click lock 500 ms after a menu click takes it.
 * Clears the shared click lock 500 ms after a guarded tap.
 */
object ClickUnlockTask : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

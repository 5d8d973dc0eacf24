package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.base.utils.setClickLocked

/**
 * Clears the shared click lock so the next click is handled again.
 */
object ResetClickLockTask : Runnable {
    override fun run() {
        setClickLocked(false)
    }
}

package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.base.utils.isClickLocked

/**
 * Reopens the shared click lock once the delayed reset fires.
 * Clears the shared click lock so the next click is handled again.
 */
object ResetClickLockTask : Runnable {

    override fun run() {
        isClickLocked = false
    }
}

package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.base.utils.setClickLocked

/**
 * Reopens the shared click lock once the delayed reset fires.
 */
object ResetClickLockTask : Runnable {

    override fun run() {
        setClickLocked(false)
    }
}

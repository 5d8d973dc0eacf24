package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.base.utils.setClickLocked

/**
 * Shared by all listeners; clears the global click lock when run.
 */
object ClickLockReset : Runnable {
    override fun run() {
        setClickLocked( false)
    }
}

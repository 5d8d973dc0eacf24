package com.tordetra.galnovan.mine

import com.tordetra.galnovan.base.utils.setClickLocked

/**
 * Posted 500 ms after a send-code click to clear the click lock again.
 */
object ResetClickTask: Runnable {
    override fun run() {
        setClickLocked(false)
    }
}

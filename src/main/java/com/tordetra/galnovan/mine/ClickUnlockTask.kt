package com.tordetra.galnovan.mine

import com.tordetra.galnovan.base.utils.setClickLocked

/**
 * Posted 500 ms after a submit click to clear the click lock again.
 */
object ClickUnlockTask: Runnable {
    override fun run() {
        setClickLocked(false)
    }

}

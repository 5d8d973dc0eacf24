package com.tordetra.galnovan.mine

import com.tordetra.galnovan.base.utils.setClickLocked

/**
 * Posted 500 ms after an agreement-row tap to release the shared click lock.
 */
internal object AgreeBookUnlockTask : Runnable {
    override fun run() {
        setClickLocked(false)
    }
}

package com.tordetra.galnovan.mine

import com.tordetra.galnovan.base.utils.setClickLocked

internal object WithdrawReleaseTask : Runnable {
    /**
     * Clears the click lock 500 ms after a submit tap.
     */
    override fun run() = setClickLocked(false)
}

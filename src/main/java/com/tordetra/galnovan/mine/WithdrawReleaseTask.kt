/*
 * Runnable posted 500 ms after a withdrawal submit to clear the click lock.
 */
package com.tordetra.galnovan.mine

import com.tordetra.galnovan.base.utils.isClickLocked

internal object WithdrawReleaseTask : Runnable {
    override fun run() { isClickLocked = false }
}

/*
 * Clears the shared click lock so that taps are accepted again.
 */
package com.tordetra.galnovan.pop

import com.tordetra.galnovan.base.utils.isClickLocked

object ClickLockReset : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

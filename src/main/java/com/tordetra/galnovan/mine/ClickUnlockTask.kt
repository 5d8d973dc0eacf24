/*
 * Clears the shared isClickLocked flag so taps are accepted again.
 */
package com.tordetra.galnovan.mine

import com.tordetra.galnovan.base.utils.isClickLocked

object ClickUnlockTask: Runnable {
    override fun run() {
        isClickLocked = false
    }

}

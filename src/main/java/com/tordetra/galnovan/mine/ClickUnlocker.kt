/*
 * Clears the shared click lock so taps are accepted again.
 */
package com.tordetra.galnovan.mine

import com.tordetra.galnovan.base.utils.isClickLocked

object ClickUnlocker : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

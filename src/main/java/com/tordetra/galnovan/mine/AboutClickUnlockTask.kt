/*
 * Clears the shared click lock when the delayed unlock fires.
 */
package com.tordetra.galnovan.mine

import com.tordetra.galnovan.base.utils.isClickLocked

internal object AboutClickUnlockTask : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

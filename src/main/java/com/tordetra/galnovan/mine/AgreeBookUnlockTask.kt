/*
 * Clears the shared click lock after an agreement row's delay.
 */
package com.tordetra.galnovan.mine

import com.tordetra.galnovan.base.utils.isClickLocked

internal object AgreeBookUnlockTask : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

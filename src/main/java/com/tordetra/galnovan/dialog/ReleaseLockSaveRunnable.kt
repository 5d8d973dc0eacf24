/*
 * Clears the global click lock 500 ms after a save click.
 */
package com.tordetra.galnovan.dialog

import com.tordetra.galnovan.base.utils.isClickLocked

object ReleaseLockSaveRunnable : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

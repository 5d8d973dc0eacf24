/*
 * Clears the global click lock 500 ms after a row time click.
 */
package com.tordetra.galnovan.dialog

import com.tordetra.galnovan.base.utils.isClickLocked

object ReleaseLockTimeRunnable : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

/*
 * Clears the global click lock 500 ms after a back-button click.
 */
package com.tordetra.galnovan.dialog

import com.tordetra.galnovan.base.utils.isClickLocked

object ReleaseLockBackRunnable : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

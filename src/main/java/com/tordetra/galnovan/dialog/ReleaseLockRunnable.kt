/*
 * Clears the global click lock 500 ms after an edit-toggle click.
 */
package com.tordetra.galnovan.dialog

import com.tordetra.galnovan.base.utils.isClickLocked

object ReleaseLockRunnable : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

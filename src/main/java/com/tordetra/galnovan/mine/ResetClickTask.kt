/*
 * Clears isClickLocked; the send-code listener is given this as its unlock task.
 */
package com.tordetra.galnovan.mine

import com.tordetra.galnovan.base.utils.isClickLocked

object ResetClickTask: Runnable {
    override fun run() {
        isClickLocked = false
    }
}

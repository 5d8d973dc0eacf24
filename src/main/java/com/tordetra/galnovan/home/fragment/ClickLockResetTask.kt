/*
 * Singleton Runnable that sets the global isClickLocked flag back to false.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.base.utils.isClickLocked

object ClickLockResetTask : java.lang.Runnable {
    override fun run() {
        isClickLocked = false
    }
}

/*
 * Singleton Runnable that clears the shared isClickLocked flag when run.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.base.utils.isClickLocked

object ClickLockReset : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

/*
 * Runnable that clears the shared isClickLocked flag so clicks register again.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.base.utils.isClickLocked

object AdapterClickLockResetTask : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

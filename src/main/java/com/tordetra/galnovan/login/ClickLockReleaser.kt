/*
 * Runnable that only sets the shared isClickLocked flag back to false, reopening guarded clicks.
 */
package com.tordetra.galnovan.login

import com.tordetra.galnovan.base.utils.isClickLocked

internal object ClickLockReleaser : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

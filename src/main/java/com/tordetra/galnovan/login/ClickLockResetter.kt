/*
 * Clears the shared isClickLocked flag when run; LoginActivity passes it to its text buttons as
 * the delayed unlock.
 */
package com.tordetra.galnovan.login

import com.tordetra.galnovan.base.utils.isClickLocked

internal object ClickLockResetter : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

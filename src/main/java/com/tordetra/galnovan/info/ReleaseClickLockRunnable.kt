/*
 * Clears the shared click lock once the save button's delay ends.
 */
package com.tordetra.galnovan.info

import com.tordetra.galnovan.base.utils.isClickLocked

internal object ReleaseClickLockRunnable : Runnable {
    override fun run() {

        isClickLocked = false
    }
}

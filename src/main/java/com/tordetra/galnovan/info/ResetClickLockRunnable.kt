/*
 * Clears the shared click lock once the back button's delay ends.
 */
package com.tordetra.galnovan.info

import com.tordetra.galnovan.base.utils.isClickLocked

internal object ResetClickLockRunnable : Runnable {
    override fun run() {
        //重置点击锁
        isClickLocked = false
    }
}

/*
 * Clears the shared click lock after an assessment row's delay.
 */
package com.tordetra.galnovan.mine

import com.tordetra.galnovan.base.utils.isClickLocked

internal object AssessUnlockTask : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

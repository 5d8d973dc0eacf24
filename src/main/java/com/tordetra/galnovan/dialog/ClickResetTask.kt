/*
 * Clears the shared click lock so that taps are accepted again.
 */
package com.tordetra.galnovan.dialog

import com.tordetra.galnovan.base.utils.isClickLocked

internal object ClickResetTask : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

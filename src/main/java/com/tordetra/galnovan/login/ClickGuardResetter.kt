/*
 * Clears the shared click lock whenever this runnable is run.
 */
package com.tordetra.galnovan.login

import com.tordetra.galnovan.base.utils.isClickLocked

object ClickGuardResetter : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

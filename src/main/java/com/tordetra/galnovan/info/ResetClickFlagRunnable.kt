/*
 * Releases the shared click lock that NavigateClickListener sets on each accepted tap.
 */
package com.tordetra.galnovan.info

import com.tordetra.galnovan.base.utils.isClickLocked

object ResetClickFlagRunnable : Runnable {
    override fun run() {
        isClickLocked = false
    }

}

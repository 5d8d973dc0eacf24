/*
 * Clears isClickLocked; the next button's listener runs it after its delay.
 */
package com.tordetra.galnovan.mine

import com.tordetra.galnovan.base.utils.isClickLocked

object UnlockClickTask: Runnable {
    override fun run() {
        isClickLocked = false
    }
}

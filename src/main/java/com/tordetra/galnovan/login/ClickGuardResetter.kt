package com.tordetra.galnovan.login

import com.tordetra.galnovan.base.utils.setClickLocked

/**
 * Reopens the shared click lock; it is scheduled 500 ms after each accepted click.
 */
object ClickGuardResetter : Runnable {
    override fun run() {
        setClickLocked(false)
    }
}

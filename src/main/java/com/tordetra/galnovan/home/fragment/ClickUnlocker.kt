package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.base.utils.setClickLocked

/**
 * The single shared instance; running it clears the global click lock.
 */
class ClickUnlocker private constructor() : Runnable {
    override fun run() {
        setClickLocked(false)
    }

    companion object {
        val instance = ClickUnlocker()
    }
}

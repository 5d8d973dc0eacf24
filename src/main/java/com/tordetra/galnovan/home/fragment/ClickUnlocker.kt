/*
 * Shared Runnable whose run clears the global click lock, ending a click lock window.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.base.utils.isClickLocked

class ClickUnlocker private constructor() : Runnable {
    override fun run() {
        isClickLocked = false
    }

    companion object {
        val instance = ClickUnlocker()
    }
}

/*
 * Sets the shared click lock flag back to false, letting taps through again.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.base.utils.isClickLocked

/** 此Runnable 实例只有一个，第一次分配内存后，一直存活到程序结束 */
object ClickLockReleaser : Runnable {
    override fun run() { isClickLocked = false }
}

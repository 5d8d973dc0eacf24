/*
 * Clears the shared click lock that ChoosePhotoClickListener sets on each accepted click.
 */
package com.tordetra.galnovan.mine

import com.tordetra.galnovan.base.utils.isClickLocked

// 定义 Runnable 来重置点击锁
object ClickGuardReset : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

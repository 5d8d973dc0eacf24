/*
 * Runnable that UpdatePhoneFragment's send-code listener posts after 500 ms to clear the shared
 * click lock.
 */
package com.tordetra.galnovan.mine

import com.tordetra.galnovan.base.utils.isClickLocked

/**
 * 解除点击锁定
 */
internal object SendCodeReleaseTask : Runnable {
    override fun run() { isClickLocked = false }
}

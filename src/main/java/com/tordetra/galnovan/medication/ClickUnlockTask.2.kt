package com.tordetra.galnovan.medication

import com.tordetra.galnovan.base.utils.isClickLocked

/**
 * Clears the shared click lock 500 ms after a guarded tap.
 */
val ClickUnlockTask = Runnable { isClickLocked = false }

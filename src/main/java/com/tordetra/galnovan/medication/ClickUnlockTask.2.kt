package com.tordetra.galnovan.medication

import com.tordetra.galnovan.base.utils.setClickLocked

/**
 * Clears the shared click lock 500 ms after a guarded tap.
 */
val ClickUnlockTask = Runnable { setClickLocked(false) }

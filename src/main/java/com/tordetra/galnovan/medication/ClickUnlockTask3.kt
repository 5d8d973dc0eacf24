/*
 * Runnable that clears the shared click lock so taps are handled again.
 */
package com.tordetra.galnovan.medication

import com.tordetra.galnovan.base.utils.isClickLocked

val ClickUnlockTask3 = Runnable { isClickLocked = false }

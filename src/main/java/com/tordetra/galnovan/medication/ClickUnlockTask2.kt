package com.tordetra.galnovan.medication

import com.tordetra.galnovan.base.utils.setClickLocked

/**
 * Clears the shared click lock after the drug-add tap.
 */
val ClickUnlockTask2 = Runnable { setClickLocked(false) }

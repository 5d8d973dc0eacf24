package app.common.core.util.helper

import com.tordetra.galnovan.base.utils.isClickLocked

/**
 * Releases the shared click lock. CommonSelectDialog's click listeners take the lock and post this
 * 500 ms later, like the unlock tasks of the other screens.
 */
object EmptyRunnable : Runnable {
    override fun run() {
        isClickLocked = false
    }
}

/*
 * Marks a task as running for two seconds: start sets the flag, and a new HandlerThread clears it
 * after 2000 ms and then quits. getRunning reads the flag.
 */
package util.guard

import android.os.Handler
import android.os.HandlerThread

class TaskGuard {
    private var isRunning = false

    fun start() {
        isRunning = true
        val handlerThread = HandlerThread("doTask")
        handlerThread.start()
        val handler = Handler(handlerThread.looper)
        handler.postDelayed({
            clearRunning()
            handlerThread.quit()
        }, 2000)
    }

    private fun clearRunning() {
        isRunning = false
    }

    fun getRunning(): Boolean{
        return isRunning
    }

}

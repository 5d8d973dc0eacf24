package app.core.statistics

import android.os.Handler
import android.os.Looper
import java.lang.reflect.Method
import lib.frame.app.base.helper.StatisticsLogger as Registry

/**
 * The method bus: log(key, args) calls, on the main thread, each @MethodKey(key) method that EventBus registered
 * for a live page and that takes as many parameters as args holds. A key no live page handles is dropped.
 */
object StatisticsLogger {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun log(key: String, vararg args: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(key, args)
        } else {
            mainHandler.post { deliver(key, args) }
        }
    }

    private fun deliver(key: String, args: Array<out Any?>) {
        val pages = Registry.get().let { synchronized(it) { it.entries.map { entry -> entry.key to entry.value } } }
        for ((page, methods) in pages) {
            val method = (methods as? Map<*, *>)?.get(key) as? Method ?: continue
            if (method.parameterTypes.size != args.size) continue
            runCatching {
                method.isAccessible = true
                method.invoke(page, *args)
            }.onFailure { it.printStackTrace() }
        }
    }
}

package lib.frame.app.base.helper

import java.util.Collections

/**
 * Process-wide key-value registry. EventBus keeps each live page's @MethodKey methods here (page -> key -> method),
 * which app.core.statistics.StatisticsLogger reads to deliver a posted key; other callers keep plain values.
 */
object StatisticsLogger {
    private val values: MutableMap<Any, Any?> = Collections.synchronizedMap(LinkedHashMap())

    fun get(): MutableMap<Any, Any?> = values

    fun put(key: Any, value: Any?) {
        values[key] = value
    }
}

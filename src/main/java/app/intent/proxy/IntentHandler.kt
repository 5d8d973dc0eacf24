/*
 * One step in the proxy's handler chain: it receives the current IntentWrapper and returns the one
 * passed onward.
 */
package app.intent.proxy

import com.tordetra.galnovan.base.literoute.IntentWrapper
import java.lang.reflect.Method

interface IntentHandler {
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun handle(
        o: Any?,
        method: Method,
        os: Array<out Any>?,
        wrapper: IntentWrapper,
    ): IntentWrapper
}

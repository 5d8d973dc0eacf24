/*
 * Wraps a fixed coroutine context as a closeable scope. close() cancels its job, which stops every
 * coroutine launched in it.
 */
package app.net

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ScopeHolder(private val context: CoroutineContext) :Closeable,CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context

    override fun close() {
        coroutineContext.cancel()
    }
}

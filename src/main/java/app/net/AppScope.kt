/*
 * Shared app-wide coroutine scope on the main thread, where one child's failure does not cancel
 * its siblings.
 */
package app.net

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val scope: CoroutineScope = ScopeHolder(SupervisorJob() + Dispatchers.Main.immediate)

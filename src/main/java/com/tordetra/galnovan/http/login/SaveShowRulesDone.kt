/*
 * Runs the given callback when the call completes and ignores the value, which may be null.
 */
package com.tordetra.galnovan.http.login

class SaveShowRulesDone(
  private val block: () -> Unit
) {
  suspend operator fun invoke(value: Any?) {
    block()
  }
}

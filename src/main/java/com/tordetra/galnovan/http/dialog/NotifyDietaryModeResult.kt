/*
 * Passes the boolean straight to the given callback, synchronously on the caller's thread.
 */
package com.tordetra.galnovan.http.dialog

fun notifyDietaryModeResult(
    onResult: (Boolean) -> Unit,
    content: Boolean
) {
    onResult.invoke(content)
}

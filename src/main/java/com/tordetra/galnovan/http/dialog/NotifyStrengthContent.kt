/*
 * Passes the string straight to the given callback, synchronously on the caller's thread.
 */
package com.tordetra.galnovan.http.dialog

fun notifyStrengthContent(
    onResult: (String) -> Unit,
    content: String
) {
    onResult.invoke(content)
}

/*
 * Sets closeDiseaseTipResult to true on every call and never reads the response argument.
 */
package com.tordetra.galnovan.http.dialog

@Suppress("UNUSED_PARAMETER")
internal fun DialogViewModel.onCloseDiseaseTipsPosted(response: Any?) {
    closeDiseaseTipResult.value = true
}

/*
 * Suspending wrapper that only calls getHasData on the DialogViewModel receiver.
 */
package com.tordetra.galnovan.http.dialog

internal suspend fun DialogViewModel.checkHasData() {
    getHasData()
}

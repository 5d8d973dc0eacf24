/*
 * Suspending wrapper that only delegates to pullDietaryData on the DialogViewModel receiver.
 */
package com.tordetra.galnovan.http.dialog

internal suspend fun DialogViewModel.runPullDietaryData() {
    pullDietaryData()
}

/*
 * Stores the given shouldPull flag into isShouldPullData, replacing its previous value.
 */
package com.tordetra.galnovan.http.dialog

internal fun DialogViewModel.applyShouldPullData(shouldPull: Boolean) {
    isShouldPullData.value = shouldPull
}

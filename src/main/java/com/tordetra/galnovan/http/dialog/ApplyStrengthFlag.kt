/*
 * Writes the show flag into isShowActivityStrength, replacing any earlier value.
 */
package com.tordetra.galnovan.http.dialog

internal fun DialogViewModel.applyStrengthFlag(show: Boolean) {
    this.isShowActivityStrength.value = show
}

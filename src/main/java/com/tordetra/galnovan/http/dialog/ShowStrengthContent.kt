/*
 * Replaces strengthContent's value with the given StrengthBean list, even when that list is empty.
 */
package com.tordetra.galnovan.http.dialog

import app.model.StrengthBean

internal fun DialogViewModel.showStrengthContent(list: List<StrengthBean>) {
    this.strengthContent.value = list
}

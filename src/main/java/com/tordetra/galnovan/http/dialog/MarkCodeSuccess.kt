/*
 * Flags the dialog view model's code state as successful by setting codeSuccessState to true.
 */
package com.tordetra.galnovan.http.dialog

fun DialogViewModel.markCodeSuccess() {
    codeSuccessState.value = true
}

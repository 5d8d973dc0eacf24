/*
 * Reports a successful password reset to the view model by calling setResult with RESET_PASS.
 */
package com.tordetra.galnovan.http.login

suspend fun LoginViewModel.onResetPasswordSuccess(value : String) {
    setResult(RESET_PASS)
}

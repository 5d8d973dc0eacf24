/*
 * Reports a successful mail binding to the view model by calling setResult with BIND_MAIL.
 */
package com.tordetra.galnovan.http.login

suspend fun LoginViewModel.onBindMailSuccess(value : String) {
    setResult(BIND_MAIL)
}

/*
 * Reports a successfully sent code to the view model by calling setResult with SEND_CODE.
 */
package com.tordetra.galnovan.http.login

suspend fun LoginViewModel.onSendCodeSuccess(value : String) {
    setResult(SEND_CODE)
}

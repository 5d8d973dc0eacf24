/*
 * Ignores the server's value and marks the model's send-code result.
 */
package com.tordetra.galnovan.http.login

class GetVerificationCodeSuccess(
  private val model: LoginViewModel
) {
  suspend operator fun invoke(value: String) {
    model.setResult(model.SEND_CODE)
  }
}

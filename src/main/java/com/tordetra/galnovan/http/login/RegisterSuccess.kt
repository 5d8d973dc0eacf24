/*
 * Ignores the returned string and marks the model's register result.
 */
package com.tordetra.galnovan.http.login

class RegisterSuccess(
  private val model: LoginViewModel
) {
  suspend operator fun invoke(result: String) {
    model.setResult(model.REGISTER)
  }
}

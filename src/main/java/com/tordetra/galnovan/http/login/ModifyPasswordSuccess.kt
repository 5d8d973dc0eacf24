/*
 * Ignores the returned string and marks the model's modify-password result.
 */
package com.tordetra.galnovan.http.login

class ModifyPasswordSuccess(
  private val model: LoginViewModel
) {
  suspend operator fun invoke(value: String) {
    model.setResult(model.MODIFY_PASSWORD)
  }
}

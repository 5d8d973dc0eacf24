/*
 * Ignores the returned string and marks the model's update-phone result.
 */
package com.tordetra.galnovan.http.login

class UpdatePhoneSuccess(
  private val model: LoginViewModel
) {
  suspend operator fun invoke(value: String) {
    model.setResult(model.UPDATE_PHONE)
  }
}

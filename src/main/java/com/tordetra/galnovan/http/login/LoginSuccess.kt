/*
 * Stores the logged-in user's info in the view model's userInfo holder.
 */
package com.tordetra.galnovan.http.login

import com.tordetra.galnovan.http.model.LoginInfo

class LoginSuccess(
  private val model: LoginViewModel
) {
  suspend operator fun invoke(info: LoginInfo) {
    model.userInfo.value = info
  }
}

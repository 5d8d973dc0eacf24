/*
 * Sends a login request through the account service and returns its wrapped LoginInfo response.
 */
package com.tordetra.galnovan.http.login

import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.LoginInfo
import app.api.account.AccountService

class LoginAction(
  private val phone: String,
  private val password: String
) {
  suspend operator fun invoke(service: AccountService): BaseResPose<LoginInfo> {
    // The phone number is sent under the username key.
    val map = mapOf(
      "username" to phone,
      "password" to password
    )
    return service.login(map)
  }
}

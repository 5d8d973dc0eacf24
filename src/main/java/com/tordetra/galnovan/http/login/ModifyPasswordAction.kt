/*
 * Sends a password change through the account service, passing the old, new and confirmation
 * passwords as a map, and returns the wrapped string response.
 */
package com.tordetra.galnovan.http.login

import com.tordetra.galnovan.base.http.BaseResPose
import app.api.account.AccountService

class ModifyPasswordAction(
  private val oldPassword: String,
  private val newPassword: String,
  private val confirmPassword: String,
) {
  suspend operator fun invoke(service: AccountService): BaseResPose<String> {
    val map = mapOf(
      "oldPassword" to oldPassword,
      "newPassword" to newPassword,
      "confirmPassword" to confirmPassword
    )
    return service.modifyPassword(map)
  }
}

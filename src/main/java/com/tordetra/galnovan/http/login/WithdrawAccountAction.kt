/*
 * Asks the account service to withdraw the account, sending only the check code, and returns a
 * wrapped Boolean response.
 */
package com.tordetra.galnovan.http.login

import com.tordetra.galnovan.base.http.BaseResPose
import app.api.account.AccountService

class WithdrawAccountAction(private val checkCode: String) {
  suspend operator fun invoke(service: AccountService): BaseResPose<Boolean> {
    val map = mapOf("checkCode" to checkCode)
    return service.withdrawAccount(map)
  }
}

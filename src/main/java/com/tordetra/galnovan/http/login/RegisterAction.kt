/*
 * Passes a map of fields built by the caller straight to the account service's register call and
 * returns its response.
 */
package com.tordetra.galnovan.http.login

import com.tordetra.galnovan.base.http.BaseResPose
import app.api.account.AccountService

class RegisterAction(private val map: Map<String, Any>) {
  suspend operator fun invoke(service: AccountService): BaseResPose<String> {
    return service.register(map)
  }
}

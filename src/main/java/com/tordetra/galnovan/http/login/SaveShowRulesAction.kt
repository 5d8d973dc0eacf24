/*
 * Sends an UpdateDatasBean to the account service's saveShowRule call and returns the wrapped
 * response, whose payload type is Any.
 */
package com.tordetra.galnovan.http.login

import com.tordetra.galnovan.base.http.BaseResPose
import app.api.account.AccountService
import app.model.UpdateDatasBean

class SaveShowRulesAction(
  private val data: UpdateDatasBean,
) {
  suspend operator fun invoke(service: AccountService): BaseResPose<Any> {
    return service.saveShowRule(data)
  }
}

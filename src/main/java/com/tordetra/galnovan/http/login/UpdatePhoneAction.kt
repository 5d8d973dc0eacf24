/*
 * Requests a phone number change through the account service, sending the check code and the old
 * and new numbers as a map, and returns the wrapped response.
 */
package com.tordetra.galnovan.http.login

import com.tordetra.galnovan.base.http.BaseResPose
import app.api.account.AccountService

class UpdatePhoneAction(private val checkCode: String,
                        private val oldPhone: String,
                        private val newPhone: String) {
  suspend operator fun invoke(service: AccountService): BaseResPose<String> {
    val map = mapOf(
      "checkCode" to checkCode,
      "oldPhone" to oldPhone,
      "newPhone" to newPhone
    )
    return service.updatePhone(map)
  }
}

/*
 * Writes each UserNowBillBean it receives into UserModel.userNowBill.value, replacing any earlier
 * one.
 */
package com.tordetra.galnovan.http.user

import com.tordetra.galnovan.http.model.UserNowBillBean

class UserNowBillConsumer(private val model: UserModel) : suspend (UserNowBillBean) -> Unit {
    override suspend fun invoke(bean: UserNowBillBean) {
        model.userNowBill.value = bean
    }
}

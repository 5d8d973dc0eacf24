/*
 * Adapts the no-argument UserApi.getUserNowBill call into a suspend function object that takes the
 * API and returns its wrapped response.
 */
package com.tordetra.galnovan.http.user

import app.user.api.UserApi
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.UserNowBillBean

class GetUserNowBillRequest : suspend (UserApi) -> BaseResPose<UserNowBillBean> {
    override suspend fun invoke(userApi: UserApi): BaseResPose<UserNowBillBean> = userApi.getUserNowBill()
}

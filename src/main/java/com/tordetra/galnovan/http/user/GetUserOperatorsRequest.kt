/*
 * Adapts the no-argument UserApi.getUserOperators call into a suspend function object whose
 * response wraps a list of UserOperators entries.
 */
package com.tordetra.galnovan.http.user

import app.user.api.UserApi
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.UserOperators

class GetUserOperatorsRequest : suspend (UserApi) -> BaseResPose<List<UserOperators>> {
    override suspend fun invoke(userApi: UserApi): BaseResPose<List<UserOperators>> = userApi.getUserOperators()
}

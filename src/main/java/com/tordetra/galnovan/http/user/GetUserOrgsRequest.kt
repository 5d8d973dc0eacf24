/*
 * Adapts UserApi.getUserOrgs into a suspend function object bound to the one id given at
 * construction.
 */
package com.tordetra.galnovan.http.user

import app.user.api.UserApi
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.UserOperators

class GetUserOrgsRequest(private val id: String) : suspend (UserApi) -> BaseResPose<List<UserOperators>> {
    /**
     * The stored id goes out as the oprId argument, and the result type matches
     * GetUserOperatorsRequest.
     */
    override suspend fun invoke(userApi: UserApi): BaseResPose<List<UserOperators>> = userApi.getUserOrgs(oprId = id)
}

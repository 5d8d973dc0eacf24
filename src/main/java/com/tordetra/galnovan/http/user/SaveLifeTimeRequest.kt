/*
 * Sends the LifeTimeBean given at construction through UserApi.saveLifeTime; the response wraps a
 * string, which matches what SaveLifeTimeConsumer accepts.
 */
package com.tordetra.galnovan.http.user

import app.user.api.UserApi
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.LifeTimeBean

class SaveLifeTimeRequest(private val bean: LifeTimeBean) : suspend (UserApi) -> BaseResPose<String> {
    override suspend fun invoke(userApi: UserApi): BaseResPose<String> = userApi.saveLifeTime(bean)
}

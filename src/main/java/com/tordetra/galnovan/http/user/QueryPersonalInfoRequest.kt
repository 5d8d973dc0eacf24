/*
 * Adapts the no-argument UserApi.queryPersonalInfo call into a suspend function object whose
 * response wraps a QueryPersonalInfoBean, the type QueryPersonalInfoConsumer accepts.
 */
package com.tordetra.galnovan.http.user

import app.user.api.UserApi
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.QueryPersonalInfoBean

class QueryPersonalInfoRequest : suspend (UserApi) -> BaseResPose<QueryPersonalInfoBean> {
    override suspend fun invoke(userApi: UserApi): BaseResPose<QueryPersonalInfoBean> = userApi.queryPersonalInfo()
}

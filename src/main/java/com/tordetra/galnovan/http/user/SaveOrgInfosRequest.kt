/*
 * Sends the string map given at construction through UserApi.saveOrgInfos and returns a response
 * wrapping a Boolean.
 */
package com.tordetra.galnovan.http.user

import app.user.api.UserApi
import com.tordetra.galnovan.base.http.BaseResPose

/**
 * 保存机构信息
 */
class SaveOrgInfosRequest(private val map: Map<String, String>) : suspend (UserApi) -> BaseResPose<Boolean> {
    override suspend fun invoke(userApi: UserApi): BaseResPose<Boolean> = userApi.saveOrgInfos(map)
}

/*
 * Sends the string map given at construction through UserApi.savePersonalData; every invoke sends
 * that same map, and the response is typed Any.
 */
package com.tordetra.galnovan.http.user

import app.user.api.UserApi
import com.tordetra.galnovan.base.http.BaseResPose

class PersonalDataSaveRequest(private val userInfoBean: Map<String, String>) : suspend (UserApi) -> BaseResPose<Any> {
    override suspend fun invoke(userApi: UserApi): BaseResPose<Any> = userApi.savePersonalData(userInfoBean)

}

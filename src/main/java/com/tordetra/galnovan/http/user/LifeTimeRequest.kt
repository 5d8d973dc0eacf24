/*
 * Fetches the life time bean through UserApi.getLifeTime and returns its wrapped response
 * unchanged.
 */
package com.tordetra.galnovan.http.user

import app.user.api.UserApi
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.LifeTimeBean

suspend fun UserApi.lifeTimeRequest(): BaseResPose<LifeTimeBean> = getLifeTime()

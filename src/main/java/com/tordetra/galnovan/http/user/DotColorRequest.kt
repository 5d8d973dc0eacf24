/*
 * Fetches the dot color list through UserApi.getDotColor and returns its wrapped response
 * unchanged.
 */
package com.tordetra.galnovan.http.user

import app.user.api.UserApi
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.DotColor

suspend fun UserApi.dotColorRequest(): BaseResPose<List<DotColor>> = getDotColor()

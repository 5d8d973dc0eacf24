/*
 * Fetches user info as LoginInfo, returning the service's wrapped response unchanged.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.LoginInfo

suspend fun HomeService.requestUserInfo() : BaseResPose<LoginInfo>{
    return getUserInfo()
}

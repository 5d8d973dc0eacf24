/*
 * Fetches the list of user portrait beans, returning the service response without changes.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.UserPortraitBean

suspend fun HomeService.requestUserPortrait() : BaseResPose<List<UserPortraitBean>>{
    return getUserPortrait()
}

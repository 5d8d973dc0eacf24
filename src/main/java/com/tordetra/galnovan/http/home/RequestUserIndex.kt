/*
 * Fetches the user index list; the request always identifies the platform as android.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.UserIndexBean

suspend fun HomeService.requestUserIndex() : BaseResPose<List<UserIndexBean>>{
    return getUserIndex(mapOf("platform" to "android"))
}

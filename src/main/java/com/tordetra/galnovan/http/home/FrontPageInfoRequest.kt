/*
 * Fetches front page info through the HomeService it is given and returns the nullable wrapped
 * response without unwrapping or checking it.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.FrontPageInfoBean

class FrontPageInfoRequest {

    suspend operator fun invoke(
        homeService: HomeService
    ): BaseResPose<FrontPageInfoBean>? {
        return homeService.getFrontPageInfo()
    }
}

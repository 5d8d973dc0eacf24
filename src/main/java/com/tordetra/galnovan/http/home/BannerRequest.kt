/*
 * Fetches the banner list through the HomeService it is given and returns the nullable wrapped
 * response as is.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.BannerBean

class BannerRequest{

    suspend operator fun invoke(homeService: HomeService): BaseResPose<List<BannerBean>>? {
        return homeService.getBanners()
    }
}

/*
 * Fetches the home red point list through the HomeService it is given and returns the nullable
 * wrapped response unchanged.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService
import app.model.HomeRedPointBean
import com.tordetra.galnovan.base.http.BaseResPose

class FindHomeRedPointRequest{

    suspend operator fun invoke(homeService: HomeService): BaseResPose<List<HomeRedPointBean>>? {
        return homeService.findHomeRedPoint()
    }

}

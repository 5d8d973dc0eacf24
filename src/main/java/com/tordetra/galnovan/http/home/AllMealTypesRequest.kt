/*
 * Fetches every meal type through the HomeService it is given and returns the wrapped response
 * unchanged.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.AllMealTypesBean

class AllMealTypesRequest{

    suspend operator fun invoke(homeService: HomeService): BaseResPose<List<AllMealTypesBean>> {
        return homeService.allMealTypes()
    }
}

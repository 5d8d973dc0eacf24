/*
 * Asks the home service for one guide type's page data and returns the wrapped response unchanged.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService
import app.model.GuidePageBean
import com.tordetra.galnovan.base.http.BaseResPose

suspend fun fetchGuidePage(service: HomeService, guideTypeId: String): BaseResPose<GuidePageBean> {
    return service.queryGuide(guideTypeId)
}

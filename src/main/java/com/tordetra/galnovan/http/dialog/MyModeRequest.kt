/*
 * Suspending AppApiService extension that returns the BaseResPose<DietaryModeBean> from
 * getMyDietaryMode unchanged, with no extra handling.
 */
package com.tordetra.galnovan.http.dialog

import com.tordetra.galnovan.base.http.BaseResPose
import app.model.DietaryModeBean
import app.settings.api.AppApiService

suspend fun AppApiService.myModeRequest() : BaseResPose<DietaryModeBean> {
    return this.getMyDietaryMode()
}

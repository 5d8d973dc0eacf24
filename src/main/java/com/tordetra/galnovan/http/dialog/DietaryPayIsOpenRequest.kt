/*
 * Suspending AppApiService extension that returns the BaseResPose<DietaryPayBean> from
 * isDietaryPayOpen unchanged, with no extra handling.
 */
package com.tordetra.galnovan.http.dialog

import com.tordetra.galnovan.base.http.BaseResPose
import app.model.DietaryPayBean
import app.settings.api.AppApiService

suspend fun AppApiService.dietaryPayIsOpenRequest() : BaseResPose<DietaryPayBean> {
    return this.isDietaryPayOpen()
}

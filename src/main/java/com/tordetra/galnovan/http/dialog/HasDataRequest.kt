/*
 * Suspending AppApiService extension that returns the BaseResPose<Boolean> from hasDietaryData
 * unchanged.
 */
package com.tordetra.galnovan.http.dialog

import com.tordetra.galnovan.base.http.BaseResPose
import app.settings.api.AppApiService

suspend fun AppApiService.hasDataRequest() : BaseResPose<Boolean> {
    return this.hasDietaryData()
}

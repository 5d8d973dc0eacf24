/*
 * Suspending AppApiService extension that returns the BaseResPose<Boolean> from checkIsRestDay
 * unchanged.
 */
package com.tordetra.galnovan.http.dialog

import com.tordetra.galnovan.base.http.BaseResPose
import app.settings.api.AppApiService

suspend fun AppApiService.checkIsRestDayRequest() : BaseResPose<Boolean> {
    return checkIsRestDay()
}

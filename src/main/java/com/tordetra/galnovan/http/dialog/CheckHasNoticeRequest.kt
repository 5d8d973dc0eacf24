/*
 * Suspending AppApiService extension that returns the BaseResPose<CheckHasNotice> from
 * checkHasNotice unchanged and must be called from a coroutine.
 */
package com.tordetra.galnovan.http.dialog

import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.CheckHasNotice
import app.settings.api.AppApiService

suspend fun AppApiService.checkHasNoticeRequest() : BaseResPose<CheckHasNotice> {
    return checkHasNotice()
}

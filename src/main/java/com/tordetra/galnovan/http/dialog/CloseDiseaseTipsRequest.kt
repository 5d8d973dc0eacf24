/*
 * Suspending AppApiService shortcut that returns the closeDiseaseTips BaseResPose<Any> response
 * unchanged.
 */
package com.tordetra.galnovan.http.dialog

import com.tordetra.galnovan.base.http.BaseResPose
import app.settings.api.AppApiService

internal suspend fun AppApiService.closeDiseaseTipsRequest(): BaseResPose<Any> = closeDiseaseTips()

/*
 * Suspending shortcut that returns the Boolean-wrapped BaseResPose from pullDataWhenNoData
 * unchanged.
 */
package com.tordetra.galnovan.http.dialog

import com.tordetra.galnovan.base.http.BaseResPose
import app.settings.api.AppApiService

internal suspend fun AppApiService.loadDietaryData(): BaseResPose<Boolean> = pullDataWhenNoData()

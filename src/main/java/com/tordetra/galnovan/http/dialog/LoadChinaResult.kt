/*
 * Suspending AppApiService shortcut that returns the ChinaResultBean response from getChinaFlag
 * directly.
 */
package com.tordetra.galnovan.http.dialog

import com.tordetra.galnovan.base.http.BaseResPose
import app.model.ChinaResultBean
import app.settings.api.AppApiService

internal suspend fun AppApiService.loadChinaResult(): BaseResPose<ChinaResultBean> = getChinaFlag()

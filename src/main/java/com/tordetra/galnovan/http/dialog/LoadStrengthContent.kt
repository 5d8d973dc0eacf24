/*
 * Suspending AppApiService shortcut that returns the StrengthBean list response from
 * getMovementList without transforming it.
 */
package com.tordetra.galnovan.http.dialog

import com.tordetra.galnovan.base.http.BaseResPose
import app.model.StrengthBean
import app.settings.api.AppApiService

internal suspend fun AppApiService.loadStrengthContent(): BaseResPose<List<StrengthBean>> = getMovementList()

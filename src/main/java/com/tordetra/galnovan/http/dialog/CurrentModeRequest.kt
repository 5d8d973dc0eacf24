/*
 * Suspending AppApiService extension that returns the BaseResPose<String> from
 * getDietaryCurrentMode unchanged.
 */
package com.tordetra.galnovan.http.dialog

import com.tordetra.galnovan.base.http.BaseResPose
import app.settings.api.AppApiService

suspend fun AppApiService.currentModeRequest() : BaseResPose<String> {
    return this.getDietaryCurrentMode()
}

/*
 * Forwards to the service's increaseSportOperCount call and returns its response unchanged.
 */
package com.tordetra.galnovan.http.dialog

import app.settings.api.AppApiService
import com.tordetra.galnovan.base.http.BaseResPose

suspend fun AppApiService.increaseUserOperCount(): BaseResPose<Any> {
    return increaseSportOperCount()
}

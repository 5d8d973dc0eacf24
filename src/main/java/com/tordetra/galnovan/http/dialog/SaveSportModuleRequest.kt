/*
 * Asks the service to enable the sport module and returns its untyped response unchanged.
 */
package com.tordetra.galnovan.http.dialog

import app.settings.api.AppApiService
import com.tordetra.galnovan.base.http.BaseResPose

suspend fun AppApiService.saveSportModuleRequest(): BaseResPose<Any> {
    return enableSportModule()
}

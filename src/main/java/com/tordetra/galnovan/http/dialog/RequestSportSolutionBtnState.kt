/*
 * Fetches the sport solution button state and returns a response whose payload is typed only as
 * Any.
 */
package com.tordetra.galnovan.http.dialog

import app.settings.api.AppApiService
import com.tordetra.galnovan.base.http.BaseResPose

suspend fun AppApiService.requestSportSolutionBtnState(): BaseResPose<Any> {
    return getSportSolutionBtnState()
}

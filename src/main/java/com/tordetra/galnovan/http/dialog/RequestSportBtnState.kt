/*
 * Fetches the sport button state through checkSportReportExists and returns the response wrapper
 * without unwrapping it.
 */
package com.tordetra.galnovan.http.dialog

import app.model.SportBtnStateBean
import app.settings.api.AppApiService
import com.tordetra.galnovan.base.http.BaseResPose

suspend fun AppApiService.requestSportBtnState(): BaseResPose<SportBtnStateBean> {
    return checkSportReportExists()
}

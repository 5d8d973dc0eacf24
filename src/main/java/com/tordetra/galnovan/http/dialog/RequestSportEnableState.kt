/*
 * Fetches the sport enabled state through getSportEnableState and returns the response wrapper as
 * it is.
 */
package com.tordetra.galnovan.http.dialog

import app.model.SportEnabledStateBean
import app.settings.api.AppApiService
import com.tordetra.galnovan.base.http.BaseResPose

suspend fun AppApiService.requestSportEnableState(): BaseResPose<SportEnabledStateBean> {
    return getSportEnableState()
}

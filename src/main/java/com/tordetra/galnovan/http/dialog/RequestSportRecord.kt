/*
 * Fetches the sport record by passing the date string unchanged to getSportRecordCalendar, and
 * returns its response wrapper.
 */
package com.tordetra.galnovan.http.dialog

import app.settings.api.AppApiService
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.SportRecordBean

suspend fun AppApiService.requestSportRecord(date: String): BaseResPose<SportRecordBean> {
    return getSportRecordCalendar(date)
}

/*
 * Fetches the nation list through getNationList and returns its response wrapper as it is, without
 * unwrapping it.
 */
package com.tordetra.galnovan.http.dialog

import app.settings.api.AppApiService
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.NativeBean

suspend fun AppApiService.requestNationList(): BaseResPose<List<NativeBean>> {
    return getNationList()
}

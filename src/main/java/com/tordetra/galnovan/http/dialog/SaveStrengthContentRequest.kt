/*
 * Saves an activity strength by wrapping the code in a map for saveActivityStrength.
 */
package com.tordetra.galnovan.http.dialog

import app.settings.api.AppApiService
import com.tordetra.galnovan.base.http.BaseResPose

suspend fun AppApiService.saveStrengthContentRequest(
    strengthCode: String
): BaseResPose<String> {
    // The single key activityStrength carries strengthCode as given, with no checks.
    val ajaxData = mapOf("activityStrength" to strengthCode)
    return saveActivityStrength(ajaxData)
}

/*
 * Sends a dietary mode change through setDietaryChangeMode and returns the service's boolean
 * response.
 */
package com.tordetra.galnovan.http.dialog

import app.settings.api.AppApiService
import com.tordetra.galnovan.base.http.BaseResPose

suspend fun AppApiService.saveDietaryModeRequest(
    currentMode: String,
    modeId: String,
): BaseResPose<Boolean> {
    // The keys are fixed: the caller's currentMode goes under currentMode, and modeId goes under
    // changeMode.
    val bundle = mapOf(
        "currentMode" to currentMode,
        "changeMode" to modeId
    )
    return setDietaryChangeMode(bundle)
}

/*
 * Sends a guide's id and current step to the home service as a two-key map body.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService
import com.tordetra.galnovan.base.http.BaseResPose

suspend fun saveGuideUpdateRequest(service: HomeService, guideId: Int, currentStep: Int): BaseResPose<Any> {
    return service.saveGuideUpdate(
        mapOf("guideId" to guideId, "currentStep" to currentStep)
    )
}

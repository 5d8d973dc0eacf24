/*
 * Sends the given module id and list to the home service's user index update, with the platform
 * fixed to android.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.ListDTO

suspend fun sendUserIndexUpdate(service: HomeService, moduleId: String, bigList: List<ListDTO>): BaseResPose<Boolean> {
    return service.updateUserIndex(
        mapOf(
            "platform" to "android",
            "moduleId" to moduleId,
            "bigList" to bigList,
        )
    )
}

/*
 * Sends a share picture string to the home service's combinePicture call, together with the
 * logged-in user's id, which is read from settings each time it is called.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService
import app.net.SettingsHolder
import com.tordetra.galnovan.base.http.BaseResPose

suspend fun uploadPicture(
    service: HomeService,
    data: String
): BaseResPose<Any> {
    return service.combinePicture(
        mapOf<String, String>(
            "pictureType" to "2",
            "sharePicture" to data,
            "userId" to SettingsHolder.settings.loginInfo.id,
        )
    )
}

/*
 * Runs the show callback while steps remain; otherwise marks this guide type as done in saved
 * settings.
 */
package com.tordetra.galnovan.http.home

import app.model.GuidePageBean
import app.net.SettingsHolder

suspend fun checkShowGuide(data: GuidePageBean, guideTypeId: String, showGuideFun: () -> Unit) {
    //显示引导
    if (data.currentStep < data.totalStep) {
        showGuideFun()
    } else {
        val guideStatus = SettingsHolder.settings.guidePages
        guideStatus[guideTypeId] = true
        SettingsHolder.settings.saveGuidePages(guideStatus)
    }
}

/*
 * Saves the show rules into SettingsHolder.settings, then hands block the functionStatuses read
 * back from settings after saving.
 */
package com.tordetra.galnovan.http.login

import app.net.SettingsHolder
import app.model.IconCodeStatusBean

suspend fun handleShowRules(list : List<IconCodeStatusBean> , block : (List<IconCodeStatusBean>) -> Unit) {
    SettingsHolder.settings.saveFunctionStatuses(list)
    block.invoke(SettingsHolder.settings.functionStatuses)
}

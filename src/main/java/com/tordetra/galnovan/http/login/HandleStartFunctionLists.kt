/*
 * Saves the module lists into SettingsHolder.settings, then gives block the modelFunctionLists
 * read back from settings after saving.
 */
package com.tordetra.galnovan.http.login

import app.net.SettingsHolder
import app.model.ModelListBean

suspend fun handleStartFunctionLists(list : List<ModelListBean> , block : (List<ModelListBean>) -> Unit) {
    SettingsHolder.settings.saveModelFunctionLists(list)
    block.invoke(SettingsHolder.settings.modelFunctionLists)
}

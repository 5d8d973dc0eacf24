/*
 * Publishes the sport enabled state by assigning the given result to the view model's
 * sportEnabledState.
 */
package com.tordetra.galnovan.http.dialog

import app.model.SportEnabledStateBean

suspend fun DialogViewModel.storeSportEnableState(result: SportEnabledStateBean){
    sportEnabledState.value = result
}

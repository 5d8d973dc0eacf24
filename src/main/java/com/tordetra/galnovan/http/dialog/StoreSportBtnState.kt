/*
 * Publishes the sport button state by assigning the given result to the view model's
 * sportBtnState.
 */
package com.tordetra.galnovan.http.dialog

import app.model.SportBtnStateBean

suspend fun DialogViewModel.storeSportBtnState(result: SportBtnStateBean){
    sportBtnState.value = result
}

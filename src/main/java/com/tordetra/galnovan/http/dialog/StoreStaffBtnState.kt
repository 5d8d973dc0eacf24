/*
 * Publishes the staff button state by assigning the given result to the view model's
 * staffBtnState.
 */
package com.tordetra.galnovan.http.dialog

import app.model.StaffBtnStateBean

suspend fun DialogViewModel.storeStaffBtnState(result: StaffBtnStateBean){
    staffBtnState.value = result
}

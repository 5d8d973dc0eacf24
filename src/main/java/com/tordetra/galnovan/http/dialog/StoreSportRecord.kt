/*
 * Publishes the sport record by assigning the given result to the view model's sportRecordBean.
 */
package com.tordetra.galnovan.http.dialog

import com.tordetra.galnovan.http.model.SportRecordBean

suspend fun DialogViewModel.storeSportRecord(result: SportRecordBean){
    sportRecordBean.value = result
}

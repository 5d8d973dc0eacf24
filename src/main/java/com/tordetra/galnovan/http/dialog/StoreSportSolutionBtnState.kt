/*
 * Sets the view model's codeSuccessState to true for any result passed in, including null.
 */
package com.tordetra.galnovan.http.dialog

suspend fun DialogViewModel.storeSportSolutionBtnState(result: Any?){
    codeSuccessState.value = true
}

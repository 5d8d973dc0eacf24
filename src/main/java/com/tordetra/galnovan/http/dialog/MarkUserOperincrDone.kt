/*
 * Marks the view model's operation as done by passing the fixed value 200 to setResult.
 */
package com.tordetra.galnovan.http.dialog

fun DialogViewModel.markUserOperincrDone() {
    setResult(200)
}

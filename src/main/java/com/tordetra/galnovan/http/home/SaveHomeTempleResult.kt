/*
 * Ignores the given string and calls the view model's setResult with 200.
 */
package com.tordetra.galnovan.http.home

suspend fun HomeViewModel.saveHomeTempleResult(data: String) {
    setResult(200)
}

/*
 * Takes a guide-update result and does nothing with it.
 */
package com.tordetra.galnovan.http.home

suspend fun saveGuideUpdateSuccess(data: Any) {

}

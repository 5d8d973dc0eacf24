/*
 * Sets isShouldGoToQuestion true only for "1"; null or anything else gives false.
 */
package com.tordetra.galnovan.http.home

fun applyHealthStatus(get: HomeViewModel, value: String?) {
  get.isShouldGoToQuestion.setValue(value == "1")
}

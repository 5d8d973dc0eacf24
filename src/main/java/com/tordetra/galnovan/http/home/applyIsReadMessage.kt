/*
 * Writes the given flag straight into the view model's isReadMessage.
 */
package com.tordetra.galnovan.http.home

fun applyIsReadMessage(get: HomeViewModel, value: Boolean) {
  get.isReadMessage.setValue(value)
}

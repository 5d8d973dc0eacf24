/*
 * DialogViewModel extension that assigns the given mode, which may be null, to currentMode's
 * value.
 */
package com.tordetra.galnovan.http.dialog

fun DialogViewModel.setCurrentMode(it: String?) { currentMode.value = it }

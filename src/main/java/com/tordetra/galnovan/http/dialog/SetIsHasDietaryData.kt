/*
 * DialogViewModel extension that assigns the given flag to the value of isHasDietaryData.
 */
package com.tordetra.galnovan.http.dialog

fun DialogViewModel.setIsHasDietaryData(it: Boolean) { isHasDietaryData.value = it }

/*
 * DialogViewModel extension that assigns the given CheckHasNotice to the value of checkHasNotice.
 */
package com.tordetra.galnovan.http.dialog

import com.tordetra.galnovan.http.model.CheckHasNotice

fun DialogViewModel.setCheckHasNotice(it: CheckHasNotice) { checkHasNotice.value = it }

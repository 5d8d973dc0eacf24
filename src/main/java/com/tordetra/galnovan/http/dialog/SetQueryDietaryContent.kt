/*
 * DialogViewModel extension that assigns the given DietaryModeBean to the value of
 * queryDietaryContent.
 */
package com.tordetra.galnovan.http.dialog

import app.model.DietaryModeBean

fun DialogViewModel.setQueryDietaryContent(it: DietaryModeBean) { queryDietaryContent.value = it }

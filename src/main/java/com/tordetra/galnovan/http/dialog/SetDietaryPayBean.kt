/*
 * DialogViewModel extension that assigns the given DietaryPayBean to the value of dietaryPayBean.
 */
package com.tordetra.galnovan.http.dialog

import app.model.DietaryPayBean

fun DialogViewModel.setDietaryPayBean(it: DietaryPayBean) { dietaryPayBean.value = it }

/*
 * Stores any value, null included, into the view model's drugVaccinationWran.
 */
package com.tordetra.galnovan.http.home

fun saveDrugVaccinationWarn(get: HomeViewModel, value: Any?) {
  get.drugVaccinationWran.setValue(value)
}

/*
 * Suspends on getDrugVaccinationWarn with time passed through and returns its result.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService

suspend fun requestDrugVaccinationWarn(api: HomeService, time: String) = api.getDrugVaccinationWarn(time)

/*
 * Suspends on the service's getReachMedal and returns whatever it returns.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService

suspend fun requestReachMedal(api: HomeService) = api.getReachMedal()

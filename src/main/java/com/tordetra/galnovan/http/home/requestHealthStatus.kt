/*
 * Suspends on the service's getHealthStatus and returns whatever it returns.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService

suspend fun requestHealthStatus(api: HomeService) = api.getHealthStatus()

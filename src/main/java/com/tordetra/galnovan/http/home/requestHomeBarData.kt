/*
 * Suspends on the service's getHomeModelNow and returns whatever it returns.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService

suspend fun requestHomeBarData(api: HomeService) = api.getHomeModelNow()

package com.tordetra.galnovan.http.home

import app.api.home.HomeService

/**
 * Suspends until the service answers; the result type is whatever getVersion declares.
 */
suspend fun requestH5Version(api: HomeService) = api.getVersion()

package com.tordetra.galnovan.http.home

import app.api.home.HomeService

/** 保存首页模板 */
suspend fun HomeService.requestSaveHomeTemple(
    homePageModel: Int,
    homeModelNew: Boolean
) = saveHomeModel(mapOf("homePageModel" to homePageModel,"homeModelNew" to homeModelNew))

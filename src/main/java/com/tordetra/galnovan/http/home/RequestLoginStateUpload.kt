package com.tordetra.galnovan.http.home

import app.api.home.HomeService

/** 上传登录信息 */
suspend fun HomeService.requestLoginStateUpload(mobile: String) =
    addLoginLog(mapOf(Pair("mobile", mobile)))

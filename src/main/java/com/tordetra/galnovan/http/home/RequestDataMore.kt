package com.tordetra.galnovan.http.home

import app.api.home.HomeService

/** 请求数据更多是否存在 */
suspend fun HomeService.requestDataMore() =
    getCurDiseaseAllergensTaboo()

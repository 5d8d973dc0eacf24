package com.tordetra.galnovan.http.home

import app.api.home.HomeService

/** 请求用户推荐记录数据 */
suspend fun HomeService.fetchUserRecordRecommend(data: String) =
    getUserDateRecordRecommend(data)

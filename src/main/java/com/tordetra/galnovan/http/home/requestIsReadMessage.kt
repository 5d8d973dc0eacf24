package com.tordetra.galnovan.http.home

import app.api.home.HomeService

/**
 * 获取消息已读状态
 */
suspend fun requestIsReadMessage(api: HomeService) = api.getIsReadMessage()

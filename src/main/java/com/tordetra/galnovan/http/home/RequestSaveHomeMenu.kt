package com.tordetra.galnovan.http.home

import app.api.home.HomeService

/** 保存首页模块 */
suspend fun HomeService.requestSaveHomeMenu(data: MutableList<Int>) =
    saveHomeModelCopy(mapOf("menus" to data))

package com.tordetra.galnovan.http.home

import app.api.home.HomeService
import app.model.RecordedRedMessageBean
import app.model.RedPointRequestBean
import com.tordetra.galnovan.base.http.BaseResPose

suspend fun HomeService.requestRedPointMessage(userId : String): BaseResPose<List<RecordedRedMessageBean>> {
    // Only userId changes between calls; the ids and type are the same on every request.
    val param = RedPointRequestBean(processIndexIds = listOf(0),encounteredMessageIds = listOf(2),type = 1,userId = userId)
    return getMessageProcessInfoNotification(param)
}

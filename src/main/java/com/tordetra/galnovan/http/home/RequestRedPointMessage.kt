/*
 * Two overloads: one fetches a user's red-point notifications, the other sends message codes to
 * processMessage.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService
import app.model.Condition
import app.model.RecordedRedMessageBean
import app.model.RedPointRequestBean
import app.model.UpdateMsgBean
import com.tordetra.galnovan.base.http.BaseResPose

suspend fun HomeService.requestRedPointMessage(userId : String): BaseResPose<List<RecordedRedMessageBean>> {
    // Filters are fixed: process status 0, send status 2, current source 1; only userId varies.
    val param = RedPointRequestBean(processStatus = listOf(0),sendStatus = listOf(2),currentProcessSource = 1,userId = userId)
    return getMessageProcessInfoNotification(param)
}

/** 处理红点信息 */
suspend fun HomeService.requestRedPointMessage(codeList: MutableList<String>,userId: String) =
    processMessage(UpdateMsgBean(Condition(codeList),1,1, userId))

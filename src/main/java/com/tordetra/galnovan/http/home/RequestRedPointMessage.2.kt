package com.tordetra.galnovan.http.home

import app.api.home.HomeService
import app.model.MsgTemplateCondition
import app.model.UpdateMsgBean

/** 处理红点信息 */
suspend fun HomeService.requestRedPointMessage(codeList: MutableList<String>,userId: String) =
    processMessage(UpdateMsgBean(MsgTemplateCondition(codeList),1,1, userId))

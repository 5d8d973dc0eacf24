/*
 * Writes the login upload result to the error log, then reports it as JSON, with the mobile
 * number, under the LoginEventUp statistics event.
 */
package com.tordetra.galnovan.http.home

import app.core.statistics.StatisticsLogger
import com.alibaba.fastjson.JSON
import com.tordetra.galnovan.base.utils.logError

/** 记录登录信息上传结果 */
fun HomeViewModel.logLoginStateUpload(result: Any,mobile:String){
    logError(result.toString(), "loginStateUpload  update ：  ")
    // If JSON serialization throws, onFailure sends fixed "success" text in place of the JSON.
    runCatching {
        val json = JSON.toJSONString(result)
        StatisticsLogger.log("eventStatisticalHasAction", "loginStateUpload:$json,mobile:$mobile", "LoginEventUp")
    }.onFailure {
        // 序列化失败时只上报手机号
        StatisticsLogger.log("eventStatisticalHasAction", "loginStateUpload:success,mobile:$mobile", "LoginEventUp")
    }
}

/*
 * Requests the start function module list for the fixed platform string "android" and returns its
 * BaseResPose directly.
 */
package com.tordetra.galnovan.http.login

import com.tordetra.galnovan.base.http.BaseResPose
import app.api.account.AccountService
import app.model.ModelListBean

/**
 *    Desc : 获取启动功能列表 http
 */
suspend fun AccountService.getStartFunctionListsCall() : BaseResPose<List<ModelListBean>> {
    return getStartFunctionModuleList("android")
}

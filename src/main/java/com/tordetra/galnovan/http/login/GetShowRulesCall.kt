/*
 * Requests the show-rule list for the fixed platform string "android" and returns the service's
 * response directly.
 */
package com.tordetra.galnovan.http.login

import com.tordetra.galnovan.base.http.BaseResPose
import app.api.account.AccountService
import app.model.IconCodeStatusBean

/**
 *    Desc : 获取显示规则 http
 */
suspend fun AccountService.getShowRulesCall() : BaseResPose<List<IconCodeStatusBean>> {
    return getShowRuleList("android")
}

/*
 * Wraps the email and check code in a keyed map for AccountService.bindMail and returns its
 * BaseResPose directly.
 */
package com.tordetra.galnovan.http.login

import com.tordetra.galnovan.base.http.BaseResPose
import app.api.account.AccountService

/**
 *    Desc : 绑定邮箱 http
 */
suspend fun AccountService.bindMailCall(email : String , checkCode : String) : BaseResPose<String> {
    return bindMail(
        mapOf(
            "email" to email,
            "checkCode" to checkCode
        )
    )
}

/*
 * Sends the email and the integer type in a map to getEmailCheckCode and returns that call's
 * BaseResPose.
 */
package com.tordetra.galnovan.http.login

import com.tordetra.galnovan.base.http.BaseResPose
import app.api.account.AccountService

/**
 *    Desc : 获取邮箱验证码 http
 */
suspend fun AccountService.getEmailCheckCodeCall(email : String , type : Int) : BaseResPose<String> {
    return getEmailCheckCode(
        mapOf(
            "email" to email ,
            "type" to type
        )
    )
}

/*
 * Puts the phone number and integer type into a map for getCheckCode and returns that call's
 * BaseResPose.
 */
package com.tordetra.galnovan.http.login

import com.tordetra.galnovan.base.http.BaseResPose
import app.api.account.AccountService

/**
 *    Desc : 获取验证码 http
 */
suspend fun AccountService.getVerificationCodeCall(phone : String , type : Int) : BaseResPose<String> {
    return getCheckCode(
        mapOf(
            "phone" to phone,
            "type" to type
        )
    )
}

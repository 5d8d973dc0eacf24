/*
 * Packs the five password-reset fields into one map for AccountService.forgetPassword and returns
 * its BaseResPose.
 */
package com.tordetra.galnovan.http.login

import com.tordetra.galnovan.base.http.BaseResPose
import app.api.account.AccountService

/**
 *    Desc : 忘记密码 http
 */
suspend fun AccountService.forgetPasswordCall(phone : String , nickname : String , newPassword : String ,
                                               confirmPassword : String , checkCode : String) : BaseResPose<String> {
    // The nickname argument goes out under the key "nickName"; every other key matches its
    // parameter name exactly.
    return forgetPassword(
        mapOf(
            "phone" to phone ,
            "nickName" to nickname ,
            "newPassword" to newPassword ,
            "confirmPassword" to confirmPassword ,
            "checkCode" to checkCode
        )
    )
}

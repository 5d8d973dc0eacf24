/*
 * Calls UserApi.calculate with both arguments as text, so flag 3 is sent as "3" and a null param
 * as "null".
 */
package com.tordetra.galnovan.http.user

import app.user.api.UserApi
import com.tordetra.galnovan.base.http.BaseResPose

suspend fun UserApi.dietaryCalculatorRequest(flag: Int, param: String?): BaseResPose<String> =
    calculate(flag.toString(), param.toString())

/*
 * Searches evaluations by an integer type through UserApi.searchEvaluate and returns the DescBean
 * response unchanged.
 */
package com.tordetra.galnovan.http.user

import app.user.api.UserApi
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.DescBean

suspend fun UserApi.searchDescRequest(type: Int): BaseResPose<DescBean> = searchEvaluate(type)

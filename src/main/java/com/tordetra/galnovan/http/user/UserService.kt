package com.tordetra.galnovan.http.user

import app.core.network.RetrofitFactory
import com.app.kit.core.interceptor.CoreInterceptor
import com.app.kit.net.NamingPolicy
import app.net.SessionInfo
import app.net.SignInterceptor
import app.user.api.UserApi
import com.tordetra.galnovan.base.utils.getVersionName
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 用户相关接口
 *
 */
val userApi by lazy {
    // Built on first access only, so this user id stays fixed for the rest of the process.
    val key = SessionInfo.userId
    // Every request carries the app version and platform headers.
    val signInterceptors = SignInterceptor.Builder().addHeaders(
        hashMapOf("version" to getVersionName(), "platform" to "android"))
    val coreInterceptors = CoreInterceptor(baseUrl = null, cacheEnabled = true)
    // Dates are read and written in the yyyy-MM-dd HH:mm:ss format.
    val gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .d()
        .c(NamingPolicy.DEFAULT)
        .create()
    RetrofitFactory.create(
        key,
        UserApi::class.java,
        GsonConverterFactory.create(gson),
        signInterceptors.build(),
        coreInterceptors,
    )
}

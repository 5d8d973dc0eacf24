/*
 * Builds one shared UserApi client on first use, with signed version and platform headers, full
 * body logging and a Gson converter that keeps nulls.
 */
package com.tordetra.galnovan.http.user

import app.core.network.RetrofitFactory
import okhttp3.logging.HttpLoggingInterceptor
import app.net.NullableTypeAdapterFactory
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
    // Because the value is lazy, the host URL is read only once, when this block first runs.
    val key = SessionInfo.hostUrl
    // Every request gets the app version name and the fixed platform value as headers through the
    // sign interceptor.
    val signInterceptors = SignInterceptor.Builder().addHeaders(
        hashMapOf("version" to getVersionName(), "platform" to "android"))
    val coreInterceptors = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    // Dates are read and written as yyyy-MM-dd HH:mm:ss, and null fields are still serialized.
    val gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .serializeNulls()
        .registerTypeAdapterFactory(NullableTypeAdapterFactory)
        .create()
    RetrofitFactory.createService(
        key,
        UserApi::class.java,
        GsonConverterFactory.create(gson),
        signInterceptors.build(),
        coreInterceptors,
    )
}

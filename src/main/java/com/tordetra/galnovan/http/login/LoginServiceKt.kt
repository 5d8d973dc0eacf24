/*
 * Builds one AccountService client on first use and returns it through getLoginApi, so the host
 * URL, version header and Gson setup are read only then.
 */
package com.tordetra.galnovan.http.login

import okhttp3.logging.HttpLoggingInterceptor
import app.core.network.RetrofitFactory
import app.net.SessionInfo
import app.net.SignInterceptor
import app.net.NullableTypeAdapterFactory
import app.api.account.AccountService
import com.tordetra.galnovan.base.utils.getVersionName
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Kotlin's default lazy is synchronized and caches its result, so any later change to
 * SessionInfo.hostUrl never reaches this client.
 */
private val loginApi: Lazy<AccountService> = lazy {
    val baseUrl = SessionInfo.hostUrl
    val headers: MutableMap<String, String> = HashMap()
    headers["version"] = getVersionName()
    headers["platform"] = "android"
    val configBuilder = SignInterceptor.Builder().addHeaders(headers)
    val logger = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    // serializeNulls makes request bodies include null fields instead of omitting them.
    val gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .serializeNulls()
        .registerTypeAdapterFactory(NullableTypeAdapterFactory)
        .create()
    val converterFactory: GsonConverterFactory = GsonConverterFactory.create(gson)
    RetrofitFactory.createService(baseUrl, AccountService::class.java, converterFactory, configBuilder.build(), logger)
}

fun getLoginApi(): AccountService {
    // Only the first call builds the service.
    return loginApi.value
}

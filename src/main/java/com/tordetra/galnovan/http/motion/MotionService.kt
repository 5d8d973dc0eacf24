/*
 * Builds one shared Retrofit client for the WatchApi interface, which MotionViewModel calls
 * through flowHttp. Every request carries fixed version and platform headers through the sign
 * interceptor, and bodies go through a Gson setup that keeps null fields.
 */
package com.tordetra.galnovan.http.motion

import okhttp3.logging.HttpLoggingInterceptor
import app.core.network.RetrofitFactory
import app.net.NullableTypeAdapterFactory
import app.net.SessionInfo
import app.net.SignInterceptor
import app.watch.api.WatchApi
import com.tordetra.galnovan.base.utils.getVersionName
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory

// Retrofit service for the motion endpoints, built on first use with version/platform headers.
val MotionApi: WatchApi by lazy {
    // This is read only once, when the lazy block first runs, so a later change to
    // SessionInfo.hostUrl does not reach this client.
    val baseUrl = SessionInfo.hostUrl
    val headers = HashMap<String, String>()
    headers["version"] = getVersionName()
    headers["platform"] = "android"
    val signBuilder = SignInterceptor.Builder().addHeaders(headers)
    val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    // serializeNulls writes null fields into request bodies instead of dropping them, and Date
    // values use this fixed pattern.
    val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().registerTypeAdapterFactory(NullableTypeAdapterFactory).create()
    RetrofitFactory.createService(
        baseUrl,
        WatchApi::class.java,
        GsonConverterFactory.create(gson),
        signBuilder.build(),
        loggingInterceptor
    )
}

/*
 * Lazily builds one shared AppApiService client from the session host, fixed version and platform
 * headers, body logging and a Gson that writes nulls.
 */
package com.tordetra.galnovan.http.dialog

import okhttp3.logging.HttpLoggingInterceptor
import app.core.network.RetrofitFactory
import app.net.NullableTypeAdapterFactory
import app.net.SessionInfo
import app.net.SignInterceptor
import app.settings.api.AppApiService
import com.tordetra.galnovan.base.utils.getVersionName
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory

val dialogApi: AppApiService by lazy {
    // Read only once, when this lazy value is first built, so the service keeps that API host.
    val baseUrl = SessionInfo.hostUrl
    // getVersionName runs only once here, so the version header stays fixed for the life of this
    // service.
    val interceptorBuilder = SignInterceptor.Builder()
            .addHeaders(
                    HashMap<String, String>()
                            .apply {
                                put("version", getVersionName())
                                put("platform", "android")
                            }
            )
    // BODY level logs full request and response bodies.
    val clientConfig = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    // Gson writes null fields instead of dropping them, and uses this pattern for Date fields in
    // both directions.
    val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls()
            .registerTypeAdapterFactory(NullableTypeAdapterFactory)
            .create()
    // This call's result becomes the lazy value, so every access of dialogApi returns this same
    // instance.
    RetrofitFactory.createService(
            baseUrl,
            AppApiService::class.java,
            GsonConverterFactory.create(gson),
            interceptorBuilder.build(),
            clientConfig
    )
}

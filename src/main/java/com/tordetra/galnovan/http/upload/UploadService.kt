/*
 * Builds two lazily created Retrofit clients for the ScanApi interface that differ only in base
 * URL. Each reads JSON with a lenient Gson that parses dates as "yyyy-MM-dd HH:mm:ss" and
 * registers NullableTypeAdapterFactory, sends version and platform headers through a
 * SignInterceptor, and logs full request and response bodies.
 */
package com.tordetra.galnovan.http.upload

import com.tordetra.galnovan.base.utils.getVersionName
import com.google.gson.GsonBuilder
import okhttp3.logging.HttpLoggingInterceptor
import app.core.network.RetrofitFactory
import app.net.NullableTypeAdapterFactory
import app.net.SessionInfo
import app.net.SignInterceptor
import app.scan.api.ScanApi
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The base URL is read from SessionInfo.hostUrl only on first access, so setting hostUrl
 * afterwards does not change this client; UploadModel sends its requests through it.
 */
val UploadApi: ScanApi by lazy {
    // The version header value comes from getVersionName() once, when this client is first
    // created.
    RetrofitFactory.createService(
            SessionInfo.hostUrl,
            ScanApi::class.java,
            GsonConverterFactory.create(
                    GsonBuilder()
                            .setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .setLenient()
                            .registerTypeAdapterFactory(NullableTypeAdapterFactory)
                            .create()
            ),
            SignInterceptor.Builder()
                    .addHeaders(
                            hashMapOf(
                                    "version" to getVersionName(),
                                    "platform" to "android"
                            )
                    )
                    .build(),
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    )
}

/**
 * Same setup as UploadApi, but with a fixed host, so it does not follow SessionInfo.hostUrl.
 */
val UploadApi2: ScanApi by lazy {
    RetrofitFactory.createService(
            "https://ip.cn",
            ScanApi::class.java,
            GsonConverterFactory.create(
                    GsonBuilder()
                            .setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .setLenient()
                            .registerTypeAdapterFactory(NullableTypeAdapterFactory)
                            .create()
            ),
            SignInterceptor.Builder()
                    .addHeaders(
                            hashMapOf(
                                    "version" to getVersionName(),
                                    "platform" to "android"
                            )
                    )
                    .build(),
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    )
}

/*
 * Lazily builds one shared HomeService Retrofit client from the session host URL, with version and
 * platform headers, body logging and a Gson converter.
 */
package com.tordetra.galnovan.http.home

import com.tordetra.galnovan.base.utils.getVersionName
import com.google.gson.GsonBuilder
import okhttp3.logging.HttpLoggingInterceptor
import app.core.network.RetrofitFactory
import app.net.NullableTypeAdapterFactory
import app.net.SessionInfo
import app.net.SignInterceptor
import app.api.home.HomeService
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap

val HomeApi: HomeService by lazy {
    // Read only once, on first access, so later changes to SessionInfo.hostUrl do not reach this
    // client.
    val baseUrl = SessionInfo.hostUrl
    val header = HashMap<String, String>().apply {
        put("version", getVersionName())
        put("platform", "android")
    }
    val interceptors = SignInterceptor.Builder().addHeaders(header)
    // BODY level logs headers and full bodies of every request and response.
    val httpLog = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)   //使用网络日志拦截器

    // Dates use a 24-hour "yyyy-MM-dd HH:mm:ss" pattern, and null fields are written as JSON null
    // rather than left out.
    val gson =
        GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .serializeNulls()
            .registerTypeAdapterFactory(NullableTypeAdapterFactory)
            .create()

    RetrofitFactory.createService(
        baseUrl,
        HomeService::class.java,
        GsonConverterFactory.create(gson),
        interceptors.build(),
        httpLog
    )
}

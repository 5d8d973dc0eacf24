/*
 * Creates a Retrofit service of type T for one base URL. It takes HttpClientFactory's configured
 * builder, adds the caller's interceptors after the cache interceptor, and sets the given
 * converter and the coroutine call adapter. Each call builds a fresh OkHttpClient.
 */
package app.core.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Interceptor
import retrofit2.Converter
import retrofit2.Retrofit

object RetrofitFactory {
    fun <T> createService(baseUrl: String, t: Class<T>, factory: Converter.Factory, vararg interceptor: Interceptor): T {
        val builder = Retrofit.Builder().addConverterFactory(factory).addCallAdapterFactory(CoroutineCallAdapterFactory()).baseUrl(baseUrl)
        val clientBuilder = HttpClientFactory.createClientBuilder()
        interceptor.forEach {
            clientBuilder.addInterceptor(it)
        }
        builder.client(clientBuilder.build())
        return builder.build().create(t)
    }
}

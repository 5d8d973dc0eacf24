/*
 * Builds the OkHttp client builder that RetrofitFactory extends with its own interceptors. The
 * three mutable fields are read on every call, so they must be set before createClientBuilder runs
 * if pinning and host checks are to apply. When sslEnabled is true, the builder gets certificates
 * from raw resources and a host list through SslUtils. Every builder also gets a 10 MiB disk
 * cache, the cache interceptor, retries and timeouts.
 */
package app.core.network

import com.tordetra.galnovan.base.app.BaseApplication
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

object HttpClientFactory {
    /**
     * Raw resource ids of certificates for SslUtils.createSocketFactory; null leaves the default
     * socket factory.
     */
    @JvmField
    var certificateIds: IntArray? = null
    /**
     * Hostnames accepted by the verifier; null keeps OkHttp's default hostname verification.
     */
    @JvmField
    var hostUrls: Array<String>? = null
    /**
     * When false, both fields above are ignored.
     */
    @JvmField
    var sslEnabled = false

    fun createClientBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        if (sslEnabled) {
            val certificates = certificateIds
            if (certificates != null) {
                val sslSocketFactory = SslUtils.createSocketFactory(BaseApplication.instance, certificates)
                // Any load failure returns null here, and the default socket factory is then kept
                // without error.
                if (sslSocketFactory != null) {
                    builder.sslSocketFactory(sslSocketFactory, SslUtils.getTrustManager())
                }
            }
            val urls = hostUrls
            if (urls != null) {
                val hostnameVerifier = SslUtils.hostnameVerifier(urls)
                if (hostnameVerifier != null) {
                    builder.hostnameVerifier(hostnameVerifier)
                }
            }
        }
        val file = File(BaseApplication.instance.cacheDir, "cache")
        // 10485760 bytes = 10 × 1024 × 1024, a 10 MiB cache in cacheDir/cache.
        val cache = Cache(file, 10485760L)
        // The same interceptor type runs at application and network level, so both the outgoing
        // request and the response written to cache are rewritten.
        builder.addNetworkInterceptor(SslUtils.CacheInterceptor())
        builder.addInterceptor(SslUtils.CacheInterceptor())
        builder.cache(cache)
        // The client built here is not kept; callers get the builder with retries and 15-second
        // read and connect timeouts set.
        builder.retryOnConnectionFailure(true).readTimeout(15L, TimeUnit.SECONDS).connectTimeout(15L, TimeUnit.SECONDS).build()
        return builder
    }
}

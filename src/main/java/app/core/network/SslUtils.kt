/*
 * Supplies the TLS and caching parts of the OkHttp setup: a trust manager that forwards to the
 * platform default, a hostname verifier limited to a list, and a socket factory that trusts only
 * certificates from raw resources. It also provides an interceptor that rewrites cache headers
 * according to network state. HttpClientFactory pairs the resource-based socket factory with
 * getTrustManager and installs hostnameVerifier when its fields are set. The default trust manager
 * is created lazily on first use and then shared by every forwarding call.
 */
package app.core.network

import android.content.Context
import com.tordetra.galnovan.base.app.BaseApplication
import com.tordetra.galnovan.base.utils.isNetworkAvailable
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Objects
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SslUtils {
    /**
     * Passing a null KeyStore selects the system keystore; first() throws if no X509 manager is
     * present.
     */
    private val defaultTrustManager: X509TrustManager by lazy {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(null as KeyStore?)
        tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @JvmField
    val trustAllManager: X509TrustManager = object : X509TrustManager {
        @Throws(CertificateException::class)
        override fun checkClientTrusted(certs: Array<X509Certificate>, authType: String) {
            defaultTrustManager.checkClientTrusted(certs, authType)
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(certs: Array<X509Certificate>, authType: String) {
            defaultTrustManager.checkServerTrusted(certs, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate?> {
            return defaultTrustManager.acceptedIssuers
        }
    }

    /**
     * Returns true only when hostname equals a listed entry, ignoring case, and the platform
     * verifier also accepts it for session; an empty list or a null hostname gives false.
     */
    private fun matchesHost(expectedHosts: Array<String>, hostname: String?, session: SSLSession?): Boolean {
        //匹配主机名是否在允许的域名列表中
        var equals = false
        for (host in expectedHosts) {
            if (host.equals(hostname, ignoreCase = true)) {
                equals = true
            }
        }
        // Listing a host narrows what passes but never skips the default certificate-name check.
        return equals && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    /**
     * 只允许列表中的域名通过验证
     * */
    fun hostnameVerifier(hostUrls: Array<String>): HostnameVerifier? {
        return HostnameVerifier { hostname, session ->
            matchesHost(hostUrls, hostname, session)
        }
    }

    /**
     * 根据原始资源中的证书创建SSLSocketFactory
     */
    fun createSocketFactory(context: Context?, certificates: IntArray): SSLSocketFactory? {
        // This check sits outside the try, so a null context throws NullPointerException instead
        // of returning null.
        Objects.requireNonNull(context, "context == null");
        try {
            val certificateFactory = CertificateFactory.getInstance("X.509");
            //创建密钥库，管理证书
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null)
            // Each certificate is stored under its index as alias ("0", "1", ...), so array order
            // affects only the alias names.
            for (i in 0 until certificates.size) {
                val inputStream: InputStream = context!!.getResources().openRawResource(certificates[i]);
                keyStore.setCertificateEntry(i.toString(), (certificateFactory.generateCertificate(inputStream)));
                inputStream.close();
            }

            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The resulting trust managers trust only the loaded certificates, not the system CAs.
            tmf.init(keyStore)

            val sslcontext = SSLContext.getInstance("TLS");
            sslcontext.init(null, tmf.getTrustManagers(), java.security.SecureRandom());
            return sslcontext.getSocketFactory();
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Create an ssl socket factory with the platform's default trust manager
     */
    fun createTrustAllSocketFactory(): SSLSocketFactory {
            val sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, arrayOf<TrustManager>(trustAllManager), java.security.SecureRandom());
        val sslSocketFactory = sslContext.getSocketFactory();
        return sslSocketFactory;
    }

    /**
     * Returns the forwarding manager, not one built from createSocketFactory's keystore.
     */
    fun getTrustManager(): X509TrustManager {
        return trustAllManager
    }

    class CacheInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Offline, the request is forced to cache (only-if-cached with unlimited staleness),
            // so OkHttp answers from cache or with a 504 when nothing is stored.
            var request: Request = chain.request();
            //没网强制从缓存读取
            if (!BaseApplication.instance.isNetworkAvailable()) {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            }
            // Connectivity is checked again after proceed, so it may differ from the state that
            // shaped the request.
            var response: Response = chain.proceed(request);
            if (!BaseApplication.instance.isNetworkAvailable()) {
                // Offline, the response carries the forced request's cache directives.
                val cacheControl = request.cacheControl.toString();
                response = response.newBuilder().header("Cache-Control", cacheControl).removeHeader("Pragma").build();
            } else {
                response = response.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=3600000").removeHeader("Pragma").build();
            }
            return response;
        }
    }
}

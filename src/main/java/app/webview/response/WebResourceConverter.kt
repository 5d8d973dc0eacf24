package app.webview.response

import android.net.Uri
import com.tencent.smtt.export.external.interfaces.WebResourceRequest

/**
 * The X5 request seen as the system WebView's request, for code written against the latter (the
 * web cache). WrappedWebResourceResponse does the same for the answer, the other way round.
 */
object WebResourceConverter {

    fun convert(request: WebResourceRequest): android.webkit.WebResourceRequest =
        object : android.webkit.WebResourceRequest {
            override fun getUrl(): Uri = request.url
            override fun isForMainFrame(): Boolean = request.isForMainFrame
            override fun isRedirect(): Boolean = request.isRedirect
            override fun hasGesture(): Boolean = request.hasGesture()
            override fun getMethod(): String = request.method
            override fun getRequestHeaders(): Map<String, String> = request.requestHeaders
        }
}

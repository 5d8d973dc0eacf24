/*
 * Adapts a platform android.webkit.WebResourceResponse to the X5 WebResourceResponse type by
 * delegating each getter to the wrapped object.
 */
package app.webview.response

import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import java.io.InputStream

class WrappedWebResourceResponse private constructor(val response: android.webkit.WebResourceResponse) :
    WebResourceResponse() {

    companion object {
        /**
         * A null input gives null, so an optional response can be wrapped directly.
         */
        fun wrap(response: android.webkit.WebResourceResponse?): WrappedWebResourceResponse? {
            response ?: return null

            return WrappedWebResourceResponse(response)
        }
    }

    override fun getData(): InputStream {
        return response.data
    }

    override fun getEncoding(): String? {
        return response.encoding
    }

    override fun getMimeType(): String {
        // A null platform MIME type becomes an empty string to satisfy the non-null return type.
        return response.mimeType ?: ""
    }

    override fun getReasonPhrase(): String? {
        return response.reasonPhrase
    }

    override fun getResponseHeaders(): MutableMap<String, String>? {
        return response.responseHeaders
    }

    override fun getStatusCode(): Int {
        return response.statusCode
    }
}

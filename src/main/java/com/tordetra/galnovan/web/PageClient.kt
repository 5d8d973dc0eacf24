/*
 * Connects the X5 WebView to a shared cache interceptor and to the fragment's loading-tip view.
 * Both shouldInterceptRequest overloads send requests through the WebViewCacheInterceptorInst
 * singleton, which WebFragment initializes before it attaches this client. The page callbacks move
 * binding.empty between tip states 5, 6 and 3 while the fragment is attached, and they log
 * statistics events.
 */
package com.tordetra.galnovan.web

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import com.tordetra.galnovan.base.utils.getDrawable as getDrawableCompat
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.databinding.ActivityWebBinding
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import app.core.statistics.StatisticsLogger
import app.webview.response.WebResourceConverter
import app.webview.response.WrappedWebResourceResponse
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst

/**
 * Keeps the fragment and binding so that callbacks can update binding.empty only while the
 * fragment is still attached.
 */
class PageClient(
    private val view: WebView,
    private val fragment: WebFragment,
    private val binding: ActivityWebBinding
) : WebViewClient() {
    companion object {
        private const val TAG = "Obj4H5"
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WrappedWebResourceResponse? {
        // A null request is passed to the interceptor as null instead of being converted, and
        // whatever the interceptor returns is wrapped for the X5 API.
        return WrappedWebResourceResponse.wrap(
            WebViewCacheInterceptorInst.getInstance()
                .interceptRequest(request?.let { WebResourceConverter.convert(request) })
        )
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        url: String?
    ): WrappedWebResourceResponse? {
        // The URL-only overload goes through the same interceptor, so both request paths share one
        // cache.
        return WrappedWebResourceResponse.wrap(WebViewCacheInterceptorInst.getInstance().interceptRequest(url))
    }

    override fun onDetectedBlankScreen(url: String?, errorType: Int) {
        super.onDetectedBlankScreen(url, errorType)
        logError("onDetectedBlankScreen:", TAG)
    }

    override fun onPageFinished(
        webView: WebView,
        url: String
    ) {
        super.onPageFinished(webView, url)
        logError("onPageFinished" + view.url, TAG)
        // A detached fragment's binding is left alone.
        if (!fragment.isDetached()) {
            binding.empty.run {
                // Status 3 is what onReceivedError sets, so a failed load keeps its error state
                // and is not replaced by 6 when the page finishes.
                if (loadStatus != 3) {
                    setLoadingTip(6)
                }
            }

        }

        try {
            StatisticsLogger.log("eventStatistical", "onPageFinished:$url")

        } catch (e: Throwable) {
        }
    }

    override fun onPageStarted(
        view: WebView,
        url: String,
        favicon: Bitmap?
    ) {
        var mFavicon = favicon
        // With no page favicon, the superclass gets a 20 by 20 bitmap drawn from a bundled
        // drawable, or null if that drawable can't be loaded.
        if (favicon == null) {
            val drawable = getDrawableCompat(2131623982)
            mFavicon = drawable?.toBitmap(20, 20)
        }
        super.onPageStarted(view, url, mFavicon)

        if (!fragment.isDetached()) {
            binding.empty.setLoadingTip(5)
        }
        StatisticsLogger.log("eventStatistical", "onPageStarted:$url")
    }

    override fun onReceivedError(
        webView: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(webView, errorCode, description, failingUrl)
        logError("onReceivedError:", TAG)
        if (!fragment.isDetached()) {
            binding.empty.setLoadingTip(3)
        }
    }

    override fun onReceivedSslError(
        webView: WebView,
        sslErrorHandler: SslErrorHandler,
        sslError: SslError
    ) {
        logError("onReceivedSslError:", TAG)
        // Cancelling makes the load fail instead of going on past the certificate error, and
        // onReceivedError may then set the error tip.
        sslErrorHandler.cancel()
    }

    /**
     * Each navigation loads in this same WebView and is reported as handled.
     */
    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        logError("shouldOverrideUrlLoading" + url, TAG)
        webView.loadUrl(url)
        return true
    }
}

/*
 * Bridges a page's scan request to a scanner screen and returns the scanned content to a
 * JavaScript callback. onJsMessage stores the callback name from the request JSON, then launches
 * the route through the launcher registered on the fragment. The result handler turns the content
 * into a bitmap, encodes it as Base64 JPEG and calls the stored callback. A newer request replaces
 * the callback name before an older result arrives.
 */
package com.tordetra.galnovan.web.utils.plugins

import android.graphics.Bitmap
import android.util.Base64

import com.tordetra.galnovan.Router
import com.tordetra.galnovan.base.utils.logError as printLog
import com.tordetra.galnovan.web.utils.WebScriptBridge

import app.scanner.core.ScanRequest
import app.scanner.core.utils.QrBitmapUtils

import app.core.statistics.StatisticsLogger
import app.webview.bridge.WebActivityHandler as WebPlugin
import app.webview.bridge.callJsFunction
import com.google.gson.Gson

import app.core.registerForResult

import java.io.ByteArrayOutputStream

class ZxingBridgeV2(webScriptBridge: WebScriptBridge): WebPlugin {

    private val fragment = webScriptBridge.fragment
    private val scanLauncher = fragment.registerForResult { result ->
        result?.data?.let { data ->
            val resultContent = data.getStringExtra("EXTRA_RESULT_CONTENT")
            val type = data.getStringExtra("EXTRA_RESULT_TYPE")
            StatisticsLogger.log("eventStatistical", "ZxingBridge:result:${type}")
            // Without returned content the callback still fires, with an empty message.
            val message = resultContent?.let {
                val bitmap = QrBitmapUtils.toBitmap(it)
                encodeBitmap(bitmap)

            } ?: ""
            fragment.mBinding?.webView?.let { webView ->
                currentParams()?.let {
                    // Base64 with NO_WRAP has no line breaks or quotes, so the message stays
                    // inside one JSON string.
                    webView.callJsFunction(it, "{\"message\":\"${message}\",\"code\":\"${type}\"}")
                }
            }
        }
    }

    private fun Bitmap.compressToJpeg(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        // Quality 100 is the highest JPEG setting.
        compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        return outputStream.toByteArray()
    }

    private fun encodeBitmap(bitmap: Bitmap): String {
        return Base64.encodeToString(bitmap.compressToJpeg(), Base64.NO_WRAP)
    }

    // Name of the JS callback that receives the scan result
    private var params: String? = null
    private fun currentParams() = params

    override fun onJsMessage(data: String) {
        // Any parse or launch failure is swallowed, so the page gets no reply.
        try {
            data.printLog("ZxingBridge")
            val mParams = Gson().fromJson(data, ScanRequest::class.java).callback
            params = mParams
            Router.parse(data).launchForResult(fragment, scanLauncher)
        } catch (e: Throwable) {}
    }

}

/*
 * Lets web content start a QR or barcode scan and receive the result. onJsMessage stores the
 * callback name and launches the scan screen, and the result handler, registered when the bridge
 * is built, sends the scanned text back to that callback.
 */
package com.tordetra.galnovan.web.utils.plugins

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.Router
import com.tordetra.galnovan.web.utils.WebScriptBridge
import app.core.statistics.StatisticsLogger
import app.core.registerForResult
import app.webview.bridge.WebActivityHandler
import app.webview.bridge.callJsFunctionOrLog

class ZxingBridge(webScriptBridge: WebScriptBridge) : WebActivityHandler {

    private val fragment = webScriptBridge.fragment

    var callbackName: String? = null

    /**
     * Returns silently when the result carries no data Intent, and skips the callback when the
     * binding or callbackName is null. A newer message overwrites callbackName, so the result goes
     * to the latest callback.
     */
    private val _goScanQr = fragment.registerForResult {
        val data = it.data ?: return@registerForResult
        val content = data.getStringExtra("EXTRA_RESULT_CONTENT")
        StatisticsLogger.log("eventStatistical", "ZxingBridge:result:$content")
        fragment.mBinding?.apply {
            callbackName?.apply {
                // Serialized as JSON so quotes in the scanned text stay escaped
                webView.callJsFunctionOrLog(
                    this, JSONObject().apply { put("message", content) }.toJSONString())
            }
        }
    }

    override fun onJsMessage(data: String) {
        // runCatching swallows malformed JSON, so a bad message launches no scan. getIntValue
        // yields 0 when isBarCode is missing.
        runCatching {
            logError("$data", "ZxingBridge")
            val jsonObject = JSON.parseObject(data)
            callbackName = jsonObject.getString("callBackName")
            val isBarCode = jsonObject.getIntValue("isBarCode")
            Router
                .qrScanIntent(isBarCode)
                .launchForResult(fragment, _goScanQr)

        }
    }

}

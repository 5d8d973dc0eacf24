/*
 * Links page-driven voice recording to a food search and answers through the page's stopRecord
 * function. The page starts and stops the recorder, and stopping hands the recognized text to the
 * fragment's upload service. That service's result and error LiveData, observed from construction,
 * are turned into JSON replies. The hasProxy flag from the stop request is kept in proxyState and
 * decides whether window.proxy gets the reply.
 */
package app.webview.voice

import app.core.statistics.StatisticsLogger
import app.util.callback.TextCallback
import app.webview.bridge.WebActivityHandler
import app.webview.bridge.callJsFunction
import com.alibaba.fastjson.JSON
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.core.audio.AudioRecorder
import com.tordetra.galnovan.databinding.ActivityWebBinding
import com.tordetra.galnovan.web.utils.WebScriptBridge

class VoiceSearchBridge(webScriptBridge: WebScriptBridge):WebActivityHandler {

    private val fragment = webScriptBridge.fragment
    private val recorder = AudioRecorder.getInstance()


    // 1 when the page expects results through window.proxy
    private var proxyState = 0

    init {
        val uploadService = fragment.uploadService
        val owner = fragment.requireActivity()

        // Observers follow the activity lifecycle and deliver nothing while the fragment has no
        // binding.
        uploadService.searchFoodsValue.observe(owner) {
            fragment.mBinding?.run {
                onSearchFoodsResult(it)
            }
        }

        uploadService.errorEvent.observe(owner) {
            fragment.mBinding?.run {
                onSearchFoodsError(it)
            }
        }
    }

    private fun ActivityWebBinding.onSearchFoodsResult(it: Any?) {
        // Non-map payloads are dropped without replying to the page.
        if (it !is Map<*, *>) return
        val searchFoodsResultString = JSON.toJSONString(it)
        StatisticsLogger.log(
            "eventStatistical", "page:${webView.url}:voiceResult:$searchFoodsResultString"
        )
        val resultMap = it.toMutableMap().also { map ->
            map["message"] = "语音识别失败,未匹配您录入的食材，请重新录入"
        }
        val mapString = JSON.toJSONString(resultMap)

        webView.callJsFunction("stopRecord", mapString, proxyState == 1)
    }

    private fun ActivityWebBinding.onSearchFoodsError(it: Pair<String, String?>) {
        // Only errors tagged with this request key are answered; other error events are ignored
        // here.
        if (it.first == "smartVoiceSearchFoods") {
            val defaultMsg = "{\"code\":-1,\"message\":\"语音识别失败,未匹配您录入的食材，请重新录入\"}"
            StatisticsLogger.log("eventStatistical", "page:${webView.url}:voiceResult:$defaultMsg")
            webView.callJsFunction("stopRecord", defaultMsg, proxyState == 1)
        }
    }


    override fun onJsMessage(data: String) {
    }


    fun startRecording() {
        logError("startRecord:", "AudioRecordBridge")
        recorder.startRecord()
    }

    fun stopRecording(string: String) {
        logError("stopRecord:$string", "AudioRecordBridge")

        val rawObj = JSON.parseObject(string)
        val meal = rawObj.getString("meal") ?: ""
        // Set before stopping, so the later asynchronous reply uses the page's routing; fastjson
        // gives 0 when hasProxy is absent.
        proxyState = rawObj.getIntValue("hasProxy")
        val cancelData = rawObj.getBooleanValue("cancelData")

        val callback = object:TextCallback{
            override fun onText(result: String) {
                // cancelData is captured per call; when true the recognized text is discarded and
                // no search starts.
                if (!cancelData) {
                    fragment.uploadService.smartVoiceSearchFoods(meal, result)
                }
            }
        }

        recorder.stopRecord(callback)
    }
}

/*
 * Turns press-and-hold into voice input for HomeActivity. On the home view, ACTION_DOWN creates a
 * VoiceDialog with a result callback and schedules a long press 500 ms later. The long press shows
 * the dialog if the mode and record permission allow it, moves update it, and lifting or
 * cancelling releases it with the current meal name. The callback either opens a recommendation
 * web page or speaks a fallback prompt through a fresh TextToSpeech. For any other viewId, a touch
 * down just navigates.
 */
package com.tordetra.galnovan.view

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import com.tordetra.galnovan.R
import app.home.HomeConfig
import app.core.statistics.StatisticsLogger
import app.feature.home.core.util.navigate
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.core.recordPermissions
import com.tordetra.galnovan.core.hasAllPermissions
import com.tordetra.galnovan.core.requestRecordPermission
import com.tordetra.galnovan.dialog.VoiceDialog
import com.tordetra.galnovan.home.HomeActivity
import com.tordetra.galnovan.http.model.AllMealTypesBean
import com.alibaba.fastjson.JSON
import java.util.Locale

class VoiceTouchListener(val activity: HomeActivity) : View.OnTouchListener {

    /**
     * Replaced on each ACTION_DOWN on the home view, so every press gets its own result callback.
     */
    private var voiceDialog: VoiceDialog? = null

    private var voiceActive = false // 长按已触发，语音弹窗处于激活状态
    private var textToSpeech: TextToSpeech? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted on ACTION_DOWN and removed on ACTION_UP or ACTION_CANCEL, so it runs only if the
     * finger stays down for 500 ms.
     */
    private val longPressRunnable = Runnable { onLongPress() }

    var viewId = R.id.home

    private fun onLongPress() {
        // Set before the checks, so the flag is true even when the dialog is not shown; release
        // still requires the dialog to be visible.
        voiceActive = true
        when {
            activity.mCurrentMode == "0" -> {
                showToast("请先开启膳食模式")
            }
            !checkVoicePermissions() -> {
                // 无权限时已发起权限申请
            }
            else -> {
                voiceDialog?.show(activity.supportFragmentManager)
            }
        }
    }

    /**
     * Speaks only when the engine reports SUCCESS; QUEUE_FLUSH drops anything still queued on this
     * engine.
     */
    private fun speakOnInit(text: String, status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech?.language = Locale.CHINESE
            textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    fun checkVoicePermissions(): Boolean {
        logError("checkVoicePermissions:", "VoiceTouchListener")
        // On missing permission it starts the request with an empty callback and returns false, so
        // the user has to long-press again after granting.
        return if (hasAllPermissions(activity, recordPermissions)) {
            logError("checkVoicePermissions:true", "VoiceTouchListener")
            true
        } else {
            requestRecordPermission(activity) { }
            logError("checkVoicePermissions:false", "VoiceTouchListener")
            false
        }
    }

    fun speakText(text: String = "小窝没听明白,请再说一遍") {
        showToast(text)
        // The previous engine is shut down before a new one is made, so only the newest engine
        // remains in use by this listener.
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(activity) { status ->
            speakOnInit(text, status)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Screen-absolute coordinates of this event, so on ACTION_MOVE they give the current
        // finger position.
        val startY = event.rawY
        val startX = event.rawX
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if(viewId != R.id.home){
                    activity.navigate(2131296943, 2131296868)
                }else{
                    voiceActive = false
                    voiceDialog = VoiceDialog { result ->
                        runCatching {
                            StatisticsLogger.log("eventStatistical", "VoiceTouchListener::voiceResult:${JSON.toJSONString(result)}")
                            // Code "-1", a null data entry, or an empty or missing foodList all
                            // lead to the fallback prompt.
                            val code = result?.get("code")
                            val data = result?.get("data")
                            if (data != null) {
                                // If data is not a Map, this cast throws, and runCatching turns
                                // that into the fallback prompt and a log entry.
                                val map = data as Map<*, *>
                                if (code == "-1") {
                                    speakText()
                                } else if (map.containsKey("foodList") && map.get("foodList") is List<*> && (map.get("foodList") as List<*>).isNotEmpty()) {
                                    // 识别到食物，跳转到推荐页面
                                    val jsonString = JSON.toJSONString(data)
                                    // The whole recognised data is stored as JSON in HomeConfig
                                    // for the destination page to read.
                                    HomeConfig.jumpPath = jsonString
                                    var allMealTypesBean = activity.allMealTypesBean
                                    // With no current selection, a new bean with meal "早餐" is
                                    // used.
                                    if (allMealTypesBean == null) {
                                        allMealTypesBean = AllMealTypesBean()
                                        allMealTypesBean.meal = "早餐"
                                    }
                                    // Mode "3" opens the 推荐用药 URL and any other mode opens 膳食推荐;
                                    // if the key is missing from urlMap, the url argument is null.
                                    if(activity.mCurrentMode == "3") {
                                        val url = HomeConfig.urlMap["推荐用药"] as String?
                                        activity.navigate(
                                            2131296943,
                                            com.tordetra.galnovan.R.id.webView,
                                            "url" to url?.let { HomeConfig.buildHomeJumpUrl(it, false,
                                                "meal" to allMealTypesBean.meal,"mealType" to allMealTypesBean.mealType,"mode" to activity.mCurrentMode)}
                                        )
                                    }else{
                                        val url = HomeConfig.urlMap["膳食推荐"] as String?
                                        activity.navigate(
                                            2131296943,
                                            com.tordetra.galnovan.R.id.webView,
                                            "url" to url?.let { HomeConfig.buildHomeJumpUrl(it, false,
                                                "meal" to allMealTypesBean.meal,"mealType" to allMealTypesBean.mealType,"mode" to activity.mCurrentMode) }
                                        )
                                    }
                                } else {
                                    speakText()
                                }
                            } else {
                                speakText()
                            }
                        }.onFailure { throwable ->
                            speakText()
                            StatisticsLogger.log("eventStatistical", "VoiceTouchListener::voiceResult:${throwable.message}")
                        }
                    }
                    // The long press fires only after a 500 ms hold.
                    handler.postDelayed(longPressRunnable, 500)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves are forwarded only after the long press has shown the dialog.
                if (voiceActive && voiceDialog?.isVisible == true) {
                    voiceDialog?.updateEvent(startX.toInt(), startY.toInt())
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if(viewId == R.id.home) {
                    // Cancels a pending long press, so a tap shorter than 500 ms never opens the
                    // dialog.
                    handler.removeCallbacks(longPressRunnable)
                    if (voiceActive && voiceDialog?.isVisible == true) {
                        voiceActive = false
                        var allMealTypesBean = activity.allMealTypesBean
                        if (allMealTypesBean == null) {
                            allMealTypesBean = AllMealTypesBean()
                            allMealTypesBean.meal = "早餐"
                        }
                        // Uses the same meal default as the result callback.
                        voiceDialog?.release(allMealTypesBean.meal)
                    }
                }
            }
        }
        // Every event is consumed, so the view's own click handling never runs while this listener
        // is attached.
        return true
    }
}

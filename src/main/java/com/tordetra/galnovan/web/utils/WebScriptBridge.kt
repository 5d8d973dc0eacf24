/*
 * Serves as the JavaScript bridge for an X5 WebView. It gathers app and device data into one map,
 * then hands it to the page two ways: as an "appInfo" message and as cookies for the H5 host, next
 * to the login token. Calls from the page arrive on a WebView worker thread. Most of them post to
 * the activity's UI thread before touching the fragment, while the Huawei motion calls go straight
 * to their plugin. Both the named calls and h5Listener find their plugins by string key in the
 * shared bridges map.
 */
package com.tordetra.galnovan.web.utils

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import com.alibaba.fastjson.JSON
import com.tordetra.galnovan.base.utils.displayMetrics2
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.screenHeight
import com.tordetra.galnovan.base.utils.screenWidth
import com.tordetra.galnovan.base.utils.getStatusBarHeight
import com.tordetra.galnovan.core.requestPhotoPermission as requestCameraPermission
import com.tordetra.galnovan.http.model.LoginInfo
import com.tordetra.galnovan.web.WebFragment
import com.tordetra.galnovan.web.utils.plugins.HuaWeiMotionBridge
import com.tordetra.galnovan.web.utils.plugins.OpenFileChooserBridge
import com.tordetra.galnovan.web.utils.plugins.ZxingBridge
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView
import com.tordetra.galnovan.R
import com.umeng.analytics.MobclickAgent
import app.core.device.DeviceInfo
import app.core.statistics.StatisticsLogger
import app.feature.home.core.util.NavControllerProvider
import app.image.updateUtils
import app.net.SessionInfo
import app.net.SettingsHolder
import app.webview.bridge.WebActivityHandler as BridgePlugin
import app.webview.bridge.sendObjMsg2Js
import app.webview.voice.VoiceSearchBridge

class WebScriptBridge(private val webFragment: WebFragment, private val webView: WebView) :
    Obj4H5(
        webFragment
    ) {

    /**
     * Filled by initData and stored in appData under "mobileInfo" by reference, so later
     * serializations of appData include whatever this map holds then.
     */
    private val deviceInfo = HashMap<String, Any>()

    /**
     * Keys here are looked up by the named methods and also by the "trigger" field in h5Listener;
     * an unknown key finds nothing and the call is silently ignored.
     */
    private val bridges = hashMapOf<String, BridgePlugin>(
        "openFileChooser" to OpenFileChooserBridge(this),
        "audioRecord" to VoiceSearchBridge(this),
        "zxing" to ZxingBridge(this),
        "huaWeiMotion" to HuaWeiMotionBridge(this),
    )

    /**
     * Cast to HashMap<String, Any> so that "mobileInfo" and "token" can be added later; appType is
     * "toC" when settings.cUser is true, otherwise "toB".
     */
    private val appData = hashMapOf(
        "appName" to getStringById(R.string.app_name),
        "appVersionCode" to 173,
        "appVersionName" to "1.7.3",
        "appType" to if (SettingsHolder.settings.cUser) "toC" else "toB",
        "platform" to "android",
        "isX5Core" to QbSdk.isX5Core()
    ) as HashMap<String, Any>

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so deviceInfo and
     * appData already exist when initData runs here.
     */
    init {
        initData()
    }

    fun initData() {
        deviceInfo["density"] = displayMetrics2.density
        deviceInfo["screenHeight"] = screenHeight
        deviceInfo["screenWidth"] = screenWidth
        deviceInfo["statusBarHeight"] = getStatusBarHeight()
        // The "androidOs" entry is only added when a value is returned; otherwise the key is
        // absent from mobileInfo.
        DeviceInfo.androidOs()?.also {
            deviceInfo["androidOs"] = it
        }
        appData["mobileInfo"] = deviceInfo
        // Must come after "mobileInfo" is set, since syncCookie writes all of appData into the
        // appInfo cookie.
        syncCookie()
    }

    //向h5提供信息
    private fun pushAppInfo() {
        val info = JSON.toJSON(appData)
        webView.sendObjMsg2Js("appInfo", info)
    }

    fun pushToken() {
        // Does nothing when there is no token; once set, the token also rides along in every later
        // appInfo cookie written by syncCookie.
        SettingsHolder.settings.token?.also {
            appData["token"] = it
            activity?.runOnUiThread {
                pushAppInfo()
            }
        }

    }

    fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        acceptTypes: Array<out String>
    ) {
        bridges["openFileChooser"]?.onShowFileChooser(filePathCallback, acceptTypes)
    }

    fun onFileChooserResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        bridges["openFileChooser"]?.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Narrows the base fragment to non-null; the !! throws a NullPointerException if the base
     * class holds null.
     */
    override val fragment: WebFragment
        get() = super.fragment!!

    fun syncCookie() {
        try {
            val manager = CookieManager.getInstance()
            manager.setAcceptCookie(true)
            manager.setAcceptThirdPartyCookies(webView, true)

            val url = SessionInfo.h5Host
            val token = SettingsHolder.settings.token
            // Without a token only ctyUserId and appInfo are written.
            token?.also {
                val cookie = manager.getCookie(url)
                cookie?.also {
                    // Example: cookie "uid=1; token=abc" splits into "uid=1" and " token=abc"; the
                    // second matches after trim, and the replace then trim below yield "abc".
                    val token2 = it.split(";").filter { item ->
                        item.trim().startsWith("token")
                    }
                    if (token2.isEmpty()) {
                        manager.setCookie(url, "token=${token}")
                    } else {
                        val oldToken = token2[0].replace("token=", "").trim()
                        //判断webview的token是否发生变化
                        if (oldToken != token) {
                            val loginInfo = SettingsHolder.settings.loginInfo
                            loginInfo.authentication = oldToken
                            SettingsHolder.settings.saveLoginInfo(loginInfo)
                            StatisticsLogger.log(
                                "eventStatistical", "page:${webView.url}:cookieChanged"
                            )
                        }
                    }
                } ?: manager.setCookie(url, "token=${token}")
            }
            SettingsHolder.settings.ctyUserId?.also {
                manager.setCookie(url, "ctyUserId=${it}")
            }

            manager.setCookie(url, "appInfo=${JSON.toJSONString(appData)}")
            // Writes the cookie store out so the values survive beyond memory.
            manager.flush()
        } catch (e: Throwable) {
            activity?.also {
                MobclickAgent.onEvent(it, "syncCookie", e.message)
            }
        }
    }

    private fun handleAppChangeAccount(json: String) {
        webFragment.mBinding?.also { binding ->
            StatisticsLogger.log(
                "eventStatistical", "page:${binding.webView.url}:appChangeAccount,json:$json"
            )
        }
        // Only C-side users take the login info from the page; for all users the cookies are
        // re-synced afterwards.
        if (SettingsHolder.settings.cUser) {
            val loginInfo = JSON.parseObject(json, LoginInfo::class.java)
            SettingsHolder.settings.saveLoginInfo(loginInfo)
            SettingsHolder.settings.loginStatus = loginInfo.loginStatus
        }
        syncCookie()
    }

    private fun navigateHome() {
        // Passing false keeps the destination with id androidx.appcompat.R.id.home on the stack
        // and removes everything above it.
        NavControllerProvider.findNavController(webFragment).popBackStack(androidx.appcompat.R.id.home, false)
    }

    private fun startQrScan(json: String) {
        // The scan plugin only receives the page's JSON after the permission callback runs.
        webFragment.requestCameraPermission {
            bridges["zxing"]?.onJsMessage(json)
        }
    }

    private fun startAudioRecord() {
        webFragment.mBinding?.also { binding ->
            StatisticsLogger.log("eventStatistical", "page:${binding.webView.url}:startRecord")
        }
        (bridges["audioRecord"] as? VoiceSearchBridge)?.also { bridge ->
            if (checkVoicePermissions()) {
                // Recording starts only when checkVoicePermissions returns true; otherwise the
                // call ends after logging.
                bridge.startRecording()
            }
        }
    }

    private fun stopAudioRecord(jsonString: String) {
        webFragment.mBinding?.also { binding ->
            StatisticsLogger.log("eventStatistical", "page:${binding.webView.url}:stopRecord:$jsonString")
        }
        (bridges["audioRecord"] as? VoiceSearchBridge)?.also { bridge ->
            bridge.stopRecording(jsonString)
        }
    }

    @JavascriptInterface
    fun appChangeAccount(json: String) {
        // If no activity is attached, runOnUiThread is never reached and the page's request is
        // dropped.
        activity?.runOnUiThread {
            handleAppChangeAccount(json)
        }
    }

    /**
     * 跳转首页
     */
    @JavascriptInterface
    fun goHome() {
        activity?.runOnUiThread {
            navigateHome()
        }
    }

    //开始录音
    @JavascriptInterface
    fun startRecord() {
        activity?.runOnUiThread {
            startAudioRecord()
        }
    }

    //结束录音
    @JavascriptInterface
    fun stopRecord(string: String) {
        activity?.runOnUiThread {
            stopAudioRecord(string)
        }
    }

    //调起扫码
    @JavascriptInterface
    fun scanningQRCode(json: String) {
        activity?.runOnUiThread {
            startQrScan(json)
        }
    }

    //监听h5页面信息
    @JavascriptInterface
    fun h5Listener(str: String) {
        // Expects {"trigger":"zxing","data":...}; data is passed on as a string, and this runs on
        // the bridge thread without posting to the UI thread.
        val jo = JSON.parseObject(str)
        val trigger = jo.getString("trigger")
        val data = jo.getString("data")
        bridges[trigger]?.onJsMessage(data)
    }

    /**
     * Like the other Huawei motion entry points below, this calls its plugin directly on the
     * calling thread.
     */
    @JavascriptInterface
    fun requestAuthorization(back: String) {
        (bridges["huaWeiMotion"] as? HuaWeiMotionBridge)?.also { bridge ->
            bridge.getHuaWeiAuthorization(back)
        }
    }

    @JavascriptInterface
    fun cancelAuthorization(back: String) {
        (bridges["huaWeiMotion"] as? HuaWeiMotionBridge)?.also { bridge ->
            bridge.cancelHuaWeiAuthorization(back)
        }
    }

    @JavascriptInterface
    fun startMonitoringHeartRate(data: String) {
        (bridges["huaWeiMotion"] as? HuaWeiMotionBridge)?.also { bridge ->
            bridge.startGetHeartRate(data)
        }
    }

    @JavascriptInterface
    fun endMonitoringActivity(data: String) {
        (bridges["huaWeiMotion"] as? HuaWeiMotionBridge)?.also { bridge ->
            bridge.endHeartRate(data)
        }
    }

    @JavascriptInterface
    fun uploadActivityRecordsToSystem() {
        (bridges["huaWeiMotion"] as? HuaWeiMotionBridge)?.also { bridge ->
            bridge.postActivityRecordsToService()
        }
    }


    @JavascriptInterface
    fun appUpdateVersion() {
        val utils = updateUtils
        // Any Throwable is swallowed here, including the IllegalStateException that
        // requireActivity throws when the fragment has no activity.
        try {
            webFragment.requireActivity().also {
                utils.updateVersion(it, true)
            }
        } catch (e: Throwable) {
        }

    }
}

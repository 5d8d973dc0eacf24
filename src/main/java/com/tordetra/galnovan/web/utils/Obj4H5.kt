/*
 * Connects JavaScript in a WebFragment's web view to native work: sharing, token and user or app
 * info as JSON strings, payment, record permissions, back navigation, cache clearing, voice-list
 * delivery and health-data reads. Methods that open dialogs, pay, navigate or call back into the
 * page post that work with activity?.runOnUiThread. The PayCallback overrides take the payment
 * result and call successCallback or errorCallback in the page. State is shared through mUser and
 * HomeConfig, which several methods both read and write, so calls from the page can depend on one
 * another.
 */
package com.tordetra.galnovan.web.utils

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tordetra.galnovan.base.utils.formatDateTime
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.logInfo
import com.tordetra.galnovan.base.utils.runIf
import com.tordetra.galnovan.base.utils.runUnless
import com.tordetra.galnovan.bean.ShareBean
import com.tordetra.galnovan.core.recordPermissions
import com.tordetra.galnovan.core.hasAllPermissions
import com.tordetra.galnovan.core.requestRecordPermission
import com.tordetra.galnovan.dialog.ShareDialog
import com.tordetra.galnovan.hms.HmsUtils
import com.tordetra.galnovan.home.HomeActivity
import com.tordetra.galnovan.home.HomeToBActivity
import com.tordetra.galnovan.pay.PayUtils
import com.tordetra.galnovan.web.WebFragment
import com.google.gson.Gson
import com.huawei.hms.hihealth.data.DataType
import com.luck.picture.lib.thread.PictureThreadUtils
import com.tencent.smtt.sdk.QbSdk
import app.home.HomeConfig
import app.feature.home.core.util.NavControllerProvider
import app.core.statistics.StatisticsLogger
import com.tordetra.galnovan.pay.PayCallback
import app.net.SettingsHolder.settings as mUser
import app.webview.bridge.callJsFunction
import app.webview.bridge.callJsFunction as callJsFunctionWithProxy
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

/**
 * 描述: 接口类
 **/
open class Obj4H5(open val fragment: WebFragment?) : PayCallback {
    companion object {
    }

    /**
     * Resolved once, at construction, with requireActivity, so the fragment must already be
     * attached when this object is built; it is null only when fragment is null.
     */
    val activity: Activity? = fragment?.requireActivity()

    val hmsUtils = HmsUtils.getInstance()

    /**
     * Built once with the activity above; each pay path sets this object as the listener before
     * paying, so onSuccess and onFailure come back here.
     */
    private var payUtils: PayUtils = PayUtils(activity)


    @JavascriptInterface
    fun shareH5Method(share: String?) { //M的方法,传值分享App
        logError("shareH5Method:", "Obj4H5")
        // The try covers only posting the lambda; the parsing and dialog inside it run later on
        // the UI thread, outside this catch.
        try {
            activity?.runOnUiThread {
                showShareDialog(share)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showShareDialog(json: String?) {
        val bean: ShareBean = Gson().fromJson(json, ShareBean::class.java)
        activity?.let { ShareDialog(it).startShare(bean) }
    }

    @JavascriptInterface
    fun getToken(): String { //M的方法,获取token
        // Only a masked marker is logged, and only when a token exists; a null token is returned
        // to the page as an empty string.
        mUser.token?.apply { logError("getToken:***", "Obj4H5") }
        return mUser.token ?: ""
    }

    @JavascriptInterface
    fun getAppInfo(): String { //M的方法,获取App配置信息
        val toJson = Gson().toJson(HomeConfig.appInfo)
        Log.d("Obj4H5", "getAppInfo:" + toJson)

        return toJson
    }


    @JavascriptInterface
    fun getUserInfo(): String { //M的方法,获取用户信息
        // The JSON is built twice, once for the log and once for the return value.
        Gson().toJson(mUser.loginInfo).apply { logError(this, "Obj4H5") }
        return Gson().toJson(mUser.loginInfo)
    }

    @JavascriptInterface
    fun aliPay(userInfo: String?) { //M的方法,支付
        Log.e("Obj4H5", "------支付宝支付------$userInfo")
        // A null payload is dropped without any call back to the page.
        if (null != userInfo) {
            activity?.runOnUiThread {
                startAliPay(userInfo)
            }
        }
    }

    private fun startAliPay(userInfo: String) {
        payUtils.setListener(this)
        // Channel 1 is used here and channel 0 in startWxPay; onSuccess and onFailure receive a
        // channel but do not read it.
        payUtils.pay(1, userInfo)
        fragment?.mBinding?.let {
            StatisticsLogger.log("eventStatistical", "page:${it.webView.url}:wxPay")
        }
    }

    @JavascriptInterface
    fun wxPay(userInfo: String?) {
        Log.e("Obj4H5", "------微信支付------$userInfo")
        if (null != userInfo) {
            activity?.runOnUiThread {
                startWxPay(userInfo)
            }
        }

    }

    private fun startWxPay(userInfo: String) {
        payUtils.setListener(this)
        payUtils.pay(0, userInfo)
        fragment?.mBinding?.let {
            StatisticsLogger.log("eventStatistical", "page:${it.webView.url}:wxPay")
        }
    }

    override fun onSuccess(channel: Int) {
        // Both payment channels end in the same successCallback.
        activity?.runOnUiThread { onPaySuccess() }
    }

    private fun onPaySuccess() {
        fragment?.mBinding?.let {
            it.webView?.callJsFunction("successCallback")
        }
        fragment?.mBinding?.let {
            StatisticsLogger.log("eventStatistical", "page:${it.webView.url}:OnPaySuccess")
        }
    }

    override fun onFailure(channel: Int, msg: String?) {
        activity?.runOnUiThread { onPayFailed(msg) }
    }

    private fun onPayFailed(msg: String?) {
        fragment?.mBinding?.let {
            // The message is wrapped as {"message": msg}, and a null msg becomes the text null
            // through the template. Backslashes are then doubled, so for msg a"b, Gson gives
            // {"message":"a\"b"} and the page gets {"message":"a\\"b"}.
            it.webView?.callJsFunction("errorCallback", Gson().toJson(mapOf("message" to "$msg")).replace("\\", "\\\\"))
        }
        fragment?.mBinding?.let {
            StatisticsLogger.log("eventStatistical", "page:${it.webView.url}:OnPayFailed:$msg")
        }
    }

    @JavascriptInterface
    fun checkVoicePermissions(): Boolean {
        logError("checkVoicePermissions:", "Obj4H5")

        // Returns true only when the permissions are already granted. Otherwise it posts a
        // permission request and returns false at once, without waiting for the user's answer, so
        // the page must ask again later. A null activity also gives false.
        activity?.run {
            if (hasAllPermissions(this, recordPermissions)) {
                logError("checkVoicePermissions:true", "Obj4H5")
                return true
            } else PictureThreadUtils.runOnUiThread { requestVoicePermissions() }
            logError("checkVoicePermissions:false", "Obj4H5")
        }
        return false
    }

    private fun requestVoicePermissions() {
        fragment?.let {
            // The result callback is empty, so the page learns the outcome only by calling
            // checkVoicePermissions again.
            requestRecordPermission(it) { }
        }

    }

    @JavascriptInterface
    fun backToNativeApp() {
        logError("backToNativeApp:", "Obj4H5")
        activity?.runOnUiThread { navigateBack() }
    }

    private fun navigateBack() {
        try {
            fragment?.mBinding?.let {
                StatisticsLogger.log("eventStatistical", "page:${it.webView.url}:backToNativeApp")
            }
            // In HomeActivity the navigation stack is popped. In HomeToBActivity the web view goes
            // back only when it has history, and otherwise nothing happens. Any other activity is
            // finished.
            when (activity) {
                is HomeActivity -> {
                    fragment?.run {
                        NavControllerProvider.findNavController(this)?.navigateUp()
                    }
                }

                is HomeToBActivity -> {
                    fragment?.let {
                        if (it.mBinding?.webView?.canGoBack() == true) {
                            it.mBinding?.webView?.goBack()
                        }
                    }
                }

                else -> activity?.finish()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun showLogin() {
        logInfo("showLogin")
        try {
            activity?.runOnUiThread { notifyLoggedOut() }
        } catch (e: java.lang.Exception) {
        }
    }

    private fun notifyLoggedOut() {

        fragment?.mBinding?.let {
            StatisticsLogger.log("eventStatistical", "page:${it.webView.url}:showLogin")
        }
        // Only statistics events are logged here; no login screen is opened.
        StatisticsLogger.log("goLogin", "登录已退出")
    }


    @JavascriptInterface
    fun showXiaoRen(flag: Boolean) { //M的方法,展示小人
        logError("showXiaoRen:", "Obj4H5")
        try {
            StatisticsLogger.log("showXiaoRen", flag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun clearCache(flag: Boolean) {
        try {
            // The flag is passed as is to QbSdk.clearAllWebViewCache.
            activity?.runOnUiThread { clearAllWebViewCache(flag) }
        } catch (e: Exception) {
            e.message?.run { logInfo(this) }
        }
    }

    private fun clearAllWebViewCache(flag: Boolean) {
        QbSdk.clearAllWebViewCache(this.activity, flag)
    }

    @JavascriptInterface
    fun getVoiceList(string: String) {
        val jsonObject: JSONObject = JSON.parseObject(string)
        // The parsing runs on the calling thread, before the hop to the UI thread. Any hasProxy
        // value other than 1 is later treated as false.
        val mHasProxy = jsonObject.getIntValue("hasProxy")
        activity?.runOnUiThread { sendVoiceList(mHasProxy) }
    }

    private fun sendVoiceList(mHasProxy: Int) {
        try {
            fragment?.let {
                // HomeConfig.jumpPath is sent only when it is non-empty and voice is open, and it
                // is cleared after sending, so a repeat call sends nothing. When voice is closed
                // the path is kept for a later call.
                if (TextUtils.isEmpty(HomeConfig.jumpPath).not()) {
                    if (mUser.isVoiceOpen) {
                        it.mBinding?.let {
                            it.webView?.callJsFunctionWithProxy("getVoiceList", HomeConfig.jumpPath, mHasProxy == 1)
                        }
                        HomeConfig.jumpPath = ""
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @JavascriptInterface
    fun startSport() {
        // When the authorization check passes, the start time stored is one hour before now; a
        // call at 10:00 stores the millis of 09:00. The other branch logs goSetting.
        hmsUtils.checkHealthAppAuthorization { flag ->
            flag.runIf {
                mUser.startPortsTime = DateTime(System.currentTimeMillis()).minusHours(1).millis
            }.runUnless {
                StatisticsLogger.log("goSetting")
            }
        }
    }

    @JavascriptInterface
    fun endSport() {
        val endTime = System.currentTimeMillis()
        // startPortsTime is whatever startSport last stored in mUser. Only the first sample set
        // returned is read, and its points are logged; nothing is sent back to the page.
        val startTime = mUser.startPortsTime
        hmsUtils.readDailySummation(
            DataType.DT_INSTANTANEOUS_HEART_RATE,
            startTime,
            endTime
        ) { sampleSets ->
            val sampleSet = sampleSets[0]
            for (dp in sampleSet.samplePoints) {
                logInfo(dp.dataType.name)
                logInfo(formatDateTime(dp.getStartTime(TimeUnit.MILLISECONDS)))
                logInfo(formatDateTime(dp.getEndTime(TimeUnit.MILLISECONDS)))
                for (field in dp.dataType.fields) {
                    logInfo("Field: ${field.name} Value: ${dp.getFieldValue(field)}")
                    logInfo(dp.getFieldValue(field).toString())
                }
            }
        }
    }

    @JavascriptInterface
    fun finishPersonal() {
        // loginStatus is set to "2" with no other side effect.
        mUser.loginStatus = "2"
    }
}

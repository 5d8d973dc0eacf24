/*
 * Hosts one WebFragment for the toB home, picks its start page from the login status, and ties it
 * to health-data syncing and home model requests. onCreate uploads the encrypted user name, and
 * initBinding loads the web page before calling initService. onResume uploads activity records and
 * checks the H5 version at once. After 300 ms it opens any clipboard deep link, refreshes the home
 * bar data, and starts heart rate if authorized. Authorization results return through the
 * registered launcher, and a granted result syncs state "1" to the system.
 */
package com.tordetra.galnovan.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import app.home.buildHomeJumpUrl
import app.core.common.utils.account.PhoneEncryptor
import app.image.updateUtils
import app.net.md5
import app.net.SessionInfo
import app.net.SettingsHolder
import app.core.registerForResult
import app.home.urlMap
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.databinding.BaseFragmentActivityBinding
import com.tordetra.galnovan.base.utils.formatDate
import com.tordetra.galnovan.base.utils.formatDateTime
import com.tordetra.galnovan.base.utils.getClipboardText
import com.tordetra.galnovan.base.utils.logDebug
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.motion.MotionViewModel
import com.tordetra.galnovan.web.WebFragment
import com.tencent.smtt.sdk.QbSdk
import health.kit.sensor.heart.callback.HeartRateCallback
import java.util.Date
import org.joda.time.DateTime
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst

class HomeToBActivity: B2CHomeActivity<BaseFragmentActivityBinding>() {

    /**
     * Created with the activity, so initWebView, loadUrl and onBackPressed all act on this same
     * fragment instance.
     */
    private val webFragment: WebFragment = WebFragment()

    /**
     * Lazy without locking, so it is meant to be first read from a single thread; it is scoped to
     * this activity.
     */
    private val homeModel: HomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    private val motionViewModel: MotionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(MotionViewModel::class.java)
    }
    /**
     * A result with null data is ignored; otherwise the result data goes to
     * handleAuthorizationResult, and only a true outcome syncs state "1".
     */
    private val huaWeiMotionResult: ActivityResultLauncher<Intent> =
        registerForResult {

            it.data?.let {
                hmsUtils.handleAuthorizationResult(
                    it
                ) {
                    if (it) {
                        syncMessToSystem(
                            "1"
                        )
                    }
                }
            }

        }

    /**
     * 权限授予
     */
    private fun getHuaWeiAuthorization() {
        // The outcome of this request returns through the huaWeiMotionResult launcher.
        hmsUtils.requestAuthorization(huaWeiMotionResult)
    }
    /**
     * 初始化 web
     */
    private fun initWebView() {
        val userType = SettingsHolder.settings.loginStatus
        val bundle = Bundle()
        // Login status "1" opens the urlMap entry built by buildHomeJumpUrl, which is null if that
        // key is absent; any other status opens SessionInfo.h5Host.
        val url =
            if (userType == "1")
                urlMap["资料填写"]?.buildHomeJumpUrl()
            else SessionInfo.h5Host
        bundle.putString("url", url)
        bundle.putString("appType", "toB")
        webFragment.arguments = bundle
        // replace rather than add, so id_frame holds only this fragment.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.id_frame, webFragment)
        transaction.commit()
    }

    /**
     * 获取粘贴板内容
     */
    fun getClipText(): String? {
        try {
            val s = (getClipboardText() ?: "").toString()
            return if (s.startsWith("galnovan://")) {
                s.replace("galnovan://activity?action=\"","").trim('\"')
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun syncMessToSystem(state: String) {
        // Stamps the sync with the current time as formatted by formatDateTime; the completion
        // callback does nothing.
        val until = formatDateTime(DateTime().millis)
        motionViewModel.saveDevicesStateToSystem(state, until) {

        }
    }
    private fun upLoadActivityRecords() {
        hmsUtils.checkAuthorization({
            if (SettingsHolder.settings.huaWeiAuthorized == "true") {
                R.string.auth_huawei_motion.showToast()
            }
        }) {

            try {
                val time = Date().time
                // millis is parsed back from today's formatted date and passed with the current
                // time to fetchMotionDataThenNext; any parse or fetch exception is caught and
                // printed.
                val millis = DateTime(formatDate(time)).millis
                hmsUtils.fetchMotionDataThenNext(millis, time) {
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun loadUrl(url: String) {
        // Posted to the main looper with a 1500 ms delay, so the load is deferred even when called
        // on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            webFragment.loadUrl(url)
        }, 1500)
    }
    override fun onBackPressed() {
        // True only when the X5 core is not in use but X5 can still be loaded; it is set before
        // back handling is decided.
        isKillBackground = !QbSdk.isX5Core() && QbSdk.canLoadX5(this)
        logError("isKillBackground${isKillBackground}","QbSdkHelper")
        // When the fragment handles back itself and returns true, the activity stays open;
        // otherwise default back handling runs.
        if (webFragment.onTOBBack()){

        }else{
            super.onBackPressed()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Uploads only when a user name is stored; runCatching swallows any exception from
        // encryption or upload.
        runCatching {
            SettingsHolder.settings.userName?.let {
                homeModel.loginStateUpload(PhoneEncryptor.desEncrypt(it))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs 300 ms later, after the record upload and the version check below have already been
        // started.
        Handler(Looper.getMainLooper()).postDelayed({
            getClipText()?.run {
                "剪切板内容${this}".logDebug()
                loadUrl(this.buildHomeJumpUrl())
            }
            homeModel.getHomeBarData()
            if (SettingsHolder.settings.huaWeiAuthorized == "true") startHeartRate()
        }, 300)
        upLoadActivityRecords()
        // The server version is hashed with md5 and compared with the saved hash, so an unchanged
        // version keeps the WebView cache.
        homeModel.getH5VersionValue { h5Version ->
            val versionMd5 = h5Version.toString().md5()
            //如果服务器版本有改动，则记录服务器版本
            if (versionMd5 != SettingsHolder.settings.savedH5Version) {
                SettingsHolder.settings.savedH5Version = versionMd5
                //清理WebView缓存
                WebViewCacheInterceptorInst.getInstance().clearCache()
            }
        }
    }

    fun startHeartRate() {

        // Whatever result code the permission request reports, a HeartRateListener is registered
        // for readings; this object's own data callback only logs.
        hmsUtils.requestHeartRatePermission(object : HeartRateCallback {
            override fun onResult(p0: Int) {
                logError("心率权限 $p0", "心率数据：  ")
                hmsUtils.registerHeartRate(HeartRateListener())

            }

            override fun onHeartRateData(code: Int, message: String) {
                logError("心率 $message", "心率数据：  ")

            }

        })
    }

    /**
     * initWebView runs before initService.
     */
    override fun BaseFragmentActivityBinding.initBinding(savedInstanceState: Bundle?) {
        initWebView()
        initService()
    }


    override fun BaseFragmentActivityBinding.initListener() {
        // Every homeBarNowBean emission triggers updateVersion whatever its value; runCatching
        // swallows any exception thrown while registering the observer.
        with(homeModel) {
            runCatching {
                homeBarNowBean.observe(this@HomeToBActivity, {
                    updateUtils.updateVersion(this@HomeToBActivity)

                })

            }
        }
    }
}

/*
 * Decides whether to prompt for an app update and reports a user scan to the backend, through one
 * shared instance. updateVersion picks a version source: HomeApi for the "home" flavor while
 * homeChecked is false, otherwise the Pgyer SDK. Either result is stored in versionBean and passed
 * to showUpdateIfNewer, which opens the update dialog route only when the remote version code is
 * newer. Once versionBean is cached, later non-forced calls reuse it without a network request.
 * uploadUserScan reads an "ftcode:" code from the clipboard, or fetches the public IP when there
 * is none, posts both to UploadApi.userScan, hands the tenant to the caller and logs an analytics
 * event.
 */
package com.tordetra.galnovan.utils

import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.tordetra.galnovan.base.utils.getVersionName
import app.net.AppSettings
import app.net.SettingsHolder
import com.tordetra.galnovan.BuildConfig
import com.tordetra.galnovan.Router
import com.tordetra.galnovan.base.utils.formatDateTime
import com.tordetra.galnovan.base.utils.appContext
import com.tordetra.galnovan.base.utils.getClipboardText
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp3
import com.tordetra.galnovan.http.token
import com.tordetra.galnovan.http.launch
import com.tordetra.galnovan.http.home.HomeApi
import com.tordetra.galnovan.http.model.CheckVersionBean
import com.tordetra.galnovan.http.upload.UploadApi
import com.tordetra.galnovan.http.upload.UploadApi2
import com.tordetra.galnovan.update.UpdateDialog
import com.pgyer.pgyersdk.PgyerSDKManager
import com.pgyer.pgyersdk.callback.CheckoutCallBack
import com.pgyer.pgyersdk.model.CheckSoftModel
import com.umeng.analytics.MobclickAgent

class UpdateUtils {
    /**
     * Last version info from either source; non-forced updateVersion calls reuse it instead of
     * checking again.
     */
    var versionBean: CheckVersionBean? = null
    /**
     * While false on the "home" flavor, updateVersion fetches from HomeApi instead of the Pgyer
     * SDK.
     */
    var homeChecked = false

    private var dialog: UpdateDialog = UpdateDialog()

    companion object {
        private var instance: UpdateUtils? = null

        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        fun getInstance(): UpdateUtils {
            if (instance == null) {
                synchronized(AppSettings::class.java) {
                    if (instance == null) {
                        instance = UpdateUtils()
                    }
                }
            }
            return instance!!
        }
    }

    // Returns the code after an "ftcode:" prefix in the clipboard text, or null.
    private fun readFtCode(): String? {
        try {
            // Missing clipboard text becomes an empty string, so the prefix check returns null
            // instead of failing; for example "ftcode:AB12" yields "AB12".
            var code = getClipboardText(false)?.toString()
            if (code == null) {
                code = ""
            }
            return if (code.startsWith("ftcode:")) {
                code.replace("ftcode:", "")
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    var checking = false

    // 用户已响应升级弹窗
    var isDismissed = false

    // 版本检查结果回调，启动页跳转前清空
    var callback: ((CheckVersionBean?) -> Unit)? = null

    fun showUpdateIfNewer(
        model: CheckVersionBean,
        activity: FragmentActivity
    ) {
        try {
            // A missing or non-numeric version code becomes 0 and never passes the check below;
            // "174" opens the dialog, "173" does not.
            val ver = model.versionCode?.toIntOrNull() ?: 0
            // 173 is the version code of this build.
            if (ver > 173) {
                // Routing from an already destroyed activity is skipped.
                if (!activity.isDestroyed) {
                    Router.updateDialogIntent(model).launchWithContext(activity)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun updateVersion(activity: FragmentActivity, force: Boolean = false) {
        // force bypasses both this guard and the cached bean below.
        if (checking && !force) return
        try {
            // With a cached bean and no force, the prompt is shown from the cache and the method
            // returns without a network call.
            versionBean?.let {
                if (!force) {
                    showUpdateIfNewer(it, activity)
                    return
                }
            }
        } catch (t: Throwable) {
        }
        if (BuildConfig.FLAVOR == "home" && !homeChecked) {
            launch {
                val flow =
                    flowHttp3(HomeApi) {
                        getCheckVersion(1)
                    }
                collect(flow) {
                    versionBean = it
                    versionBean?.let { bean ->
                        showUpdateIfNewer(bean, activity)
                    }
                }
            }
        } else {
            // onFail and onNonentityVersionExist do nothing, so versionBean keeps its earlier
            // value and no dialog is shown.
            PgyerSDKManager.checkVersionUpdate(
                activity,
                object : CheckoutCallBack {
                    override fun onFail(message: String?) {
                    }

                    override fun onNonentityVersionExist(message: String?) {
                    }

                    override fun onNewVersionExist(checkVersionModel: CheckSoftModel) {
                        versionBean = CheckVersionBean().also {
                            it.versionName = checkVersionModel.buildVersion
                            it.text = checkVersionModel.buildUpdateDescription
                            it.context = checkVersionModel.buildUpdateDescription
                            // Converts the SDK's boolean into the 1/0 flag that CheckVersionBean
                            // uses.
                            it.forcedUpdating = if (checkVersionModel.isNeedForceUpdate) 1 else 0
                            it.versionCode = checkVersionModel.buildVersionNo
                            it.dowonUrl = checkVersionModel.downloadURL
                        }
                        versionBean?.let {
                            showUpdateIfNewer(it, activity)
                        }
                    }
                },
            )
        }
    }

    fun uploadUserScan(block: (tenant: String?) -> Unit) {
        launch {
            val ftCode = readFtCode()
            var ip = ""
            // The IP lookup runs only when there is no clipboard code; ip stays empty unless the
            // response holds code 0.
            if (ftCode == null) {
                val map = getIp()
                if (map != null) {
                    if (map.containsKey("code") && map["code"] == 0) {
                        ip = map["ip"].toString()
                    }
                }
            }
            val result = userScan(ftCode, ip = ip)
            // block is called once: with the tenant string when present, or with null on failure,
            // on missing data or when there is no tenant key.
            if (result?.success() == true && result.data != null) {
                val data = result.data as Map<String, Any>
                if (data.containsKey("tenant")) {
                    val map = result.data as Map<String, Any>?
                    block(map?.get("tenant")?.toString())
                } else {
                    block(null)
                }
            } else {
                block(null)
            }
            // Logged after block whatever the outcome; message is preferred over msg, and a null
            // result is written as "null".
            MobclickAgent.onEvent(
                appContext,
                token,
                "eventStatistical:上传结果:${if (result != null && result.message != null) result.message else result?.msg},uid:${SettingsHolder.settings.loginInfo.id},time:${System.currentTimeMillis().formatDateTime()}",
            )
        }
    }

    /**
     * Any exception becomes null, which the caller treats as having no IP.
     */
    private suspend fun getIp() =
        try {
            UploadApi2.getIndex(0)
        } catch (e: Exception) {
            null
        }

    private suspend fun userScan(
        ftCode: String?,
        ip: String,
    ) = try {
        // edition joins the app version name and the Android release, for example "2.1.0_13"; code
        // is null when no clipboard code was found.
        UploadApi.userScan(
            mapOf(
                "code" to ftCode,
                "edition" to (getVersionName() + "_" + Build.VERSION.RELEASE),
                "internetIp" to ip,
                "type" to "android",
            ),
        )
    } catch (e: Exception) {
        null
    }
}

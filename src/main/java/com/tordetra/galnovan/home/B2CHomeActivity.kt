/*
 * Base activity for home screens. It asks for notification permission, sends users whose session
 * has ended to login, and reports analytics events through MobclickAgent. On each resume it
 * handles the stored notification payload in mUser.notificationInfo, turning it into a jump URL or
 * a push dialog. onCreate binds the push alias. onResume resets isLogin and runs notification 300
 * ms later; that call clears the stored payload and, only in a HomeActivity, starts the web socket
 * service. Methods marked with MethodKey are labelled with string keys, and several of them catch
 * their own failures and report them as "appEvent" events.
 */
package com.tordetra.galnovan.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.viewbinding.ViewBinding
import app.home.HomeConfig.buildHomeJumpUrl
import app.core.annotations.MethodKey
import app.core.statistics.StatisticsLogger
import app.home.currentUrl
import app.common.lib.image.NotificationChecker
import app.net.SettingsHolder.settings as mUser
import com.alibaba.fastjson.JSON
import com.tordetra.galnovan.FTApplication
import com.tordetra.galnovan.base.BaseActivity
import com.tordetra.galnovan.base.utils.formatDateTime
import com.tordetra.galnovan.base.utils.getApplicationInstance
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.logInfo
import com.tordetra.galnovan.base.utils.runIf
import com.tordetra.galnovan.base.utils.showToastMessage
import com.tordetra.galnovan.dialog.UDialog
import com.tordetra.galnovan.Router
import com.tordetra.galnovan.hms.HmsUtils
import com.tordetra.galnovan.socket.PushBean
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import org.json.JSONObject

/**
 *  Base home activity
 */
open class B2CHomeActivity<VB : ViewBinding> : BaseActivity<VB>(true) {

    /**
     * Guards the login toast: the first goLogin sets it, so later calls before the next onResume
     * show no further toast.
     */
    var isLogin = false
    /**
     * Set only by initService; reading it before that call throws.
     */
    lateinit var hmsUtils: HmsUtils

    /**
     * Checks whether notifications are enabled and, if they are not, shows a two-button dialog
     * whose confirm button opens the system notification settings for this app.
     */
    private fun isHasNotification() {
        val notificationEnabled = NotificationChecker.isNotificationEnabled(this)

        logInfo(
            "notificationEnabled" + notificationEnabled
        )
        // If the notification permission is not enabled, the reminder window will be popped up
        if (!notificationEnabled) {
            UDialog.IosDialog(
                context = this,
                "通知栏权限",
                "为保证您及时收到消息通知,请授予APP消息通知权限",
                leftText = "取消",
                rightText = "确定",
                leftClick = {},
                rightClick = {
                    val localIntent = Intent()
                    if (Build.VERSION.SDK_INT >= 26) {
                        // API 26 and above use the platform action and package extra.
                        localIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        localIntent.putExtra(
                            Settings.EXTRA_APP_PACKAGE,
                            getApplicationInstance().packageName
                        )
                    } else {
                        // Older releases get the action as a plain string, with the package name
                        // and uid passed as separate extras.
                        localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        localIntent.putExtra("app_package", getApplicationInstance().packageName)
                        localIntent.putExtra("app_uid", getApplicationInstance().applicationInfo.uid)
                    }
                    startActivity(localIntent) // Jump to system settings
                },
            ).show()
        }
    }

    /**
     *  Unbinds the user, closes this screen and shows [msg] once
     */
    @MethodKey(key = "goLogin")
    fun goLogin(msg: String) {
        // Runs its block on the UI thread, so goLogin can be called from any thread.
        runOnUiThread {
            // The login screen is launched before this activity finishes, so the app always has a
            // screen to show.
            onUnBindUser()
            finish()
            if (!isLogin) {
                isLogin = true
                showToastMessage(msg)
            }
        }
    }

    /**
     *  Starts the user route
     */
    private fun onUnBindUser() {
        Router
            .loginIntent()
            .launchWithContext(this)
    }

    /**
     * Event type statistics method
     */
    @MethodKey(key = "eventStatistical")
    fun eventStatistical(msg: String) {
        // Sends the event under the default action "appEvent".
        eventStatisticalAction(msg)
    }

    @MethodKey(key = "eventStatisticalHasAction")
    fun eventStatisticalAction(msg: String, action: String = "appEvent") {
        logInfo("eventStatistical:$msg")
        // Any exception while building the parameters is caught, and a plain string containing the
        // exception message is sent under the same action instead.
        return runCatching {
            val params = hashMapOf<String, String>()
            // A null token skips the uid entirely because of the safe call.
            mUser.token?.isNotEmpty()?.runIf {
                mUser.loginInfo.id.let {
                    params["uid"] = it
                }
            }
            params["msg"] = msg
            params["version"] = "173"
            params["time"] = System.currentTimeMillis().formatDateTime()
            // The parameters go out as a single fastjson string, for example
            // {"msg":"bindAlias:isSuccess:true,msg:null","version":"173","time":...}. HashMap does
            // not keep key order.
            MobclickAgent.onEvent(this@B2CHomeActivity, action, JSON.toJSONString(params))
        }.getOrElse {
            MobclickAgent.onEvent(
                this@B2CHomeActivity,
                action,
                "eventStatistical:" + it.message + ",uid:" + mUser.loginInfo.id + ",time:" + System.currentTimeMillis()
                    .formatDateTime()
            )
        }
    }

    fun initService() {
        hmsUtils = HmsUtils.getInstance()
        isHasNotification()
    }

    fun notification() {
        // Every failure in handling the payload is caught, logged and reported instead of crashing
        // the resume.
        kotlin.runCatching {
            // Only a Map or a JSONObject is handled; any other type skips both branches but is
            // still cleared below.
            val map: Any? = mUser.notificationInfo
            map?.let {
                logError(JSON.toJSONString(it), "notification")
                // Collects msgId, msgCode and date in that order; they are passed as vararg pairs
                // into the jump URL.
                val growthRecord: MutableList<Pair<String, String>> = mutableListOf()
                if (it is Map<*, *>) {
                    it["msgId"]?.let {
                        currentUrl = it.toString()
                        growthRecord.add("msgId" to it.toString())
                    }

                    it["msgCode"]?.let {
                        growthRecord.add("msgCode" to it.toString())
                    }

                    it["date"]?.let {
                        growthRecord.add("date" to it.toString())
                    }
                    // Navigation happens only when androidUrl is present; the other keys on their
                    // own only record data.
                    it["androidUrl"]?.let {
                        val jsUrl =
                            buildHomeJumpUrl(
                                it.toString(),
                                true,
                                *growthRecord.toTypedArray()
                            )
                        logError(jsUrl, "notificationMap")
                        // When cUser is true, a web activity opens; otherwise the URL goes to
                        // loadUrl, which subclasses override.
                        if (mUser.cUser) {
                            Router.goWebActivity(url = jsUrl).launchWithContext(this)
                        } else {
                            loadUrl(jsUrl)
                        }
                    }

                }

                if (it is JSONObject) {
                    // JSONObject.NULL values are excluded as well as missing keys. A non-null
                    // pushMsg takes priority and skips URL handling.
                    if (it.has("pushMsg") && !it.isNull("pushMsg")) {
                        pushMessage(it["pushMsg"].toString())
                    } else {
                        if (it.has("msgId") && !it.isNull("msgId")) {
                            it["msgId"].let {
                                currentUrl = it.toString()
                                growthRecord.add("msgId" to it.toString())
                            }
                        }

                        if (it.has("msgCode") && !it.isNull("msgCode")) {
                            it["msgCode"].let {
                                growthRecord.add("msgCode" to it.toString())
                            }
                        }
                        if (it.has("date") && !it.isNull("date")) {
                            it["date"].let {
                                growthRecord.add("date" to it.toString())
                            }
                        }
                        if (it.has("androidUrl") && !it.isNull("androidUrl")) {
                            it["androidUrl"].let {
                                val jsUrl =
                                    buildHomeJumpUrl(
                                        it.toString(),
                                        true,
                                        *growthRecord.toTypedArray()
                                    )
                                logError(jsUrl, "notificationObj")
                                if (mUser.cUser) {
                                    Router.goWebActivity(url = jsUrl).launchWithContext(this)
                                } else {
                                    loadUrl(jsUrl)
                                }
                            }
                        }
                    }
                }
                // Cleared after handling, so the next resume does not repeat it. If an exception
                // is thrown earlier, this line is skipped and the payload stays stored.
                mUser.notificationInfo = null
            }
            // Runs only for HomeActivity instances, and only when handling the payload did not
            // throw.
            if (this is HomeActivity)
                startWebService()
        }.onFailure {
            it.message?.let { logError(it, "notificationMessage") }
            MobclickAgent.onEvent(
                this@B2CHomeActivity,
                "appEvent",
                "notification:" + it.message + ",uid:" + mUser.loginInfo.id + ",time:" + System.currentTimeMillis()
                    .formatDateTime()
            )
        }
    }

    /**
     * Empty hook: unless a subclass overrides it, URLs routed here for users who are not cUser are
     * dropped.
     */
    open fun loadUrl(url: String) {

    }

    override fun VB.initBinding(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the push alias only for a non-null, non-empty token; any exception is swallowed,
        // and the callback's outcome is reported through eventStatistical.
        kotlin.runCatching {
            mUser.token?.isNotEmpty()?.runIf {
                PushAgent.getInstance(applicationContext)
                    .setAlias(mUser.loginInfo.id, "alias_remind") { isSuccess: Boolean, msg: String? ->
                        eventStatistical("bindAlias:isSuccess:$isSuccess,msg:$msg")
                    }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isLogin = false
        // A new handler is created on each resume, so every resume queues its own notification run
        // after 300 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            notification()
        }, 300)
    }

    /**
     * Handles a pushed message
     */
    @MethodKey(key = "pushMessage")
    fun pushMessage(msg: String?) {
        logInfo("HomePushMessage" + msg)
        StatisticsLogger.log("updateRedPointMsg")
        runCatching {
            // Skips a null, empty or literal "null" message before parsing.
            if (!msg.isNullOrEmpty() && "null" != msg) {
                val bean =
                    JSON.parseObject(msg, PushBean::class.java)
                // Only REMIND messages show a dialog; other message types are parsed and then
                // ignored.
                if (bean.messageType == "REMIND") {
                    UDialog.showPushDialog(bean, supportFragmentManager)
                }
            }
        }.onFailure {
            MobclickAgent.onEvent(
                this@B2CHomeActivity,
                "appEvent",
                "pushMessage:" + it.message + ",uid:" + mUser.loginInfo.id + ",time:" + System.currentTimeMillis()
                    .formatDateTime()
            )
        }
    }

    fun startWebService() {
        logInfo("startWebService")
        // The web socket service starts only when the application object is an FTApplication.
        if (application is FTApplication) {
            logInfo("startWebService1")
            (application as FTApplication).startWebSocketService()
        }
    }
}

package com.tordetra.galnovan.web

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.webkit.WebView as SystemWebView
import org.robolectric.RuntimeEnvironment
import app.home.HomeConfig
import app.image.updateUtils
import app.net.SessionInfo
import app.net.SettingsHolder
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebView
import com.tordetra.galnovan.AppHost
import com.tordetra.galnovan.AppHost.Companion.idle
import com.tordetra.galnovan.AppHost.Companion.waitFor
import com.tordetra.galnovan.R
import com.tordetra.galnovan.Router
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.core.BaseWebFragmentActivity
import com.tordetra.galnovan.home.HomeToBActivity
import com.tordetra.galnovan.login.LoginActivity
import com.tordetra.galnovan.update.UpdateDialog
import com.tordetra.galnovan.web.utils.WebScriptBridge
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The B-side home, the web screens and the JS bridge (jobs H6, W1-W4, J1-J27): a bridge method is called on the
 * object the app registered with the WebView as "obj4H5", as a page calls it, and its answer is read from what the
 * app hands back to the WebView.
 */
@RunWith(RobolectricTestRunner::class)
class WebJobsTest {
    /**
     * One backend for the whole class: the app builds its API clients once per process, so they keep the first
     * server's address.
     */
    companion object {
        private val host by lazy { AppHost().start() }
        private var users = 0

        @JvmStatic
        @AfterClass
        fun stop() = host.stop()
    }

    @Before
    fun freshRun() {
        isClickLocked = false // a lock the previous test took is released by a task its main looper dropped
        updateUtils.versionBean = null // the check is per app run
        SettingsHolder.settings.hostUrl = host.server.apiHost
        SettingsHolder.settings.h5Host = host.server.apiHost
        SettingsHolder.settings.imageHost = host.server.imageHost
        SettingsHolder.settings.socketHost = host.server.socketHost
    }

    /** A B-user logs in through the login screen; the B-side home opens as the app starts it. */
    private fun bHome(wizardDone: Boolean, beforeStart: () -> Unit = {}): HomeToBActivity {
        val phone = "1390013900${users++}"
        host.user(phone, wizardDone = wizardDone).cUser = false
        val next = host.logIn(phone)
        assertEquals(HomeToBActivity::class.java.name, next.component!!.className)
        beforeStart()
        return Robolectric.buildActivity(HomeToBActivity::class.java, next).setup().get().also { idle() }
    }

    private fun page(activity: Activity): SystemWebView =
        activity.findViewById<WebView>(R.id.webView).getChildAt(0) as SystemWebView

    private fun obj4H5(activity: Activity) = shadowOf(page(activity)).getJavascriptInterface("obj4H5") as WebScriptBridge

    private fun lastUrl(activity: Activity): String = shadowOf(page(activity)).lastLoadedUrl

    private fun later(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun bUserWithoutPersonalDataGetsTheWizardPageThenTheUpdatePrompt() {
        val home = bHome(wizardDone = false)

        assertEquals(SessionInfo.accessToken + "/homeJumpPage", lastUrl(home))
        val cookies = CookieManager.getInstance().getCookie(SessionInfo.accessToken)
        assertTrue(cookies, cookies.contains("homeJumpPage=/cartoonIntro"))
        assertTrue(cookies, cookies.contains("token=" + SettingsHolder.settings.token))

        later(400) // the home-bar data, then the update check: the backend's 1.7.4 (174) is newer than 173
        lateinit var prompt: Intent
        waitFor { shadowOf(home).nextStartedActivity?.also { prompt = it } != null && prompt.component?.className == UpdateDialog::class.java.name }
        val dialog = Robolectric.buildActivity(UpdateDialog::class.java, prompt).setup().get()
        println(AppHost.screen(dialog))
    }

    @Test
    fun bUserWithPersonalDataGetsTheH5RootAndBackGoesThroughThePage() {
        val home = bHome(wizardDone = true)
        assertEquals(SessionInfo.accessToken, lastUrl(home))
        home.onBackPressed() // at the root: not the page's, the app's back
        println("AFTER ROOT BACK " + lastUrl(home) + " " + home.isFinishing)
        page(home).loadUrl(SessionInfo.accessToken + "/mine/assess")
        home.onBackPressed()
        println("AFTER SUB BACK " + lastUrl(home))
    }

    @Test
    fun clipboardDeepLinkOpensOnceTheHomePageHasLoaded() {
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val home = bHome(wizardDone = true) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", "galnovan://activity?action=\"/mine/assess\""))
        }
        later(400)
        println("CLIP " + lastUrl(home) + " cookie " + CookieManager.getInstance().getCookie(SessionInfo.accessToken))
        shadowOf(page(home)).webChromeClient.onProgressChanged(page(home), 100)
        println("APPINFO " + lastUrl(home))
        later(1100)
        println("JUMP " + lastUrl(home))
    }

    @Test
    fun bridgeAnswers() {
        val home = bHome(wizardDone = true)
        val bridge = obj4H5(home)
        println("TOKEN " + bridge.getToken())
        println("APPINFO " + bridge.getAppInfo())
        println("USER " + bridge.getUserInfo())
        bridge.aliPay("{\"body\":\"x\"}")
        waitFor(3000) { lastUrl(home).contains("Callback") }
        println("ALI " + lastUrl(home))
        bridge.wxPay("{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}")
        idle()
        println("WX " + lastUrl(home))
        bridge.shareH5Method("{\"type\":1,\"title\":\"t\",\"url\":\"http://x\"}")
        idle()
        println("SHARE " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        bridge.finishPersonal()
        println("PERSONAL " + SettingsHolder.settings.loginStatus)
        HomeConfig.jumpPath = "{\"foods\":[]}"
        bridge.getVoiceList("{\"hasProxy\":0}")
        idle()
        println("VOICE " + lastUrl(home))
        bridge.clearCache(true)
        idle()
        println("COOKIES " + CookieManager.getInstance().getCookie(SessionInfo.accessToken))
        bridge.appUpdateVersion()
        waitFor { shadowOf(home).nextStartedActivity?.component?.className == UpdateDialog::class.java.name }
        bridge.requestAuthorization("authBack")
        idle()
        println("AUTH " + lastUrl(home) + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        bridge.startSport()
        bridge.endSport()
        bridge.checkVoicePermissions()
        bridge.showXiaoRen(true)
        bridge.h5Listener("{\"trigger\":\"zxing\",\"data\":\"{\\\"callBackName\\\":\\\"onScan\\\",\\\"isBarCode\\\":0}\"}")
        idle()
        println("SCAN " + shadowOf(home).nextStartedActivity)
        bridge.showLogin()
        idle()
        println("LOGIN " + shadowOf(home).nextStartedActivity + " " + home.isFinishing)
    }

    @Test
    fun webScreen() {
        val home = bHome(wizardDone = true)
        Router.goWebActivity(url = SessionInfo.accessToken + "/mine/assess", title = "评价").launchWithContext(home)
        val intent = shadowOf(home).nextStartedActivity
        val web = Robolectric.buildActivity(BaseWebFragmentActivity::class.java, intent).setup().get()
        idle()
        println(AppHost.screen(web))
        println("WEB " + lastUrl(web))
        obj4H5(web).backToNativeApp()
        idle()
        println("FINISHING " + web.isFinishing)
    }
}

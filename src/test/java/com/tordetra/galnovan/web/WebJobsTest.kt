package com.tordetra.galnovan.web

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.net.Uri
import android.webkit.WebChromeClient as SystemChromeClient
import java.io.File
import com.tordetra.galnovan.http.model.CheckVersionBean
import cn.bingoogolapple.qrcode.QrScanActivity
import org.robolectric.shadows.ShadowDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import android.app.DownloadManager
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL
import android.content.ComponentName
import android.content.pm.PackageInfo
import com.tordetra.galnovan.update.service.DownloadService
import android.webkit.WebResourceRequest
import backend.Blob
import kotlin.concurrent.thread
import app.webview.response.WrappedWebResourceResponse
import java.io.ByteArrayInputStream

/**
 * The B-side home, the web screens and the JS bridge: a bridge method is called on the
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
        host.point()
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
    fun bUserWithoutPersonalDataGetsTheWizardPageThenTheUpdatePromptAndDownload() {
        val app = RuntimeEnvironment.getApplication()
        val home = bHome(wizardDone = false)

        // the wizard page through the shared jump page, its path and the session in the cookies
        assertEquals(SessionInfo.h5Host + "/homeJumpPage", lastUrl(home))
        val cookies = CookieManager.getInstance().getCookie(SessionInfo.h5Host)
        assertTrue(cookies, cookies.contains("homeJumpPage=/cartoonIntro"))
        assertTrue(cookies, cookies.contains("token=" + SettingsHolder.settings.token))

        // the home-bar data, then the update check: the backend's 1.7.4 (174) is newer than this 173
        val prompt = prompted(home)
        val dialog = Robolectric.buildActivity(UpdateDialog::class.java, prompt).setup().get()
        val screen = AppHost.screen(dialog)
        assertTrue(screen, screen.contains("1.7.4版") && screen.contains("1. 优化首页体验"))

        // "立即更新" downloads the APK the version names through the system's download manager
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.providers.downloads" })
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadService::class.java), service.DownloadBinder())
        AppHost.click(dialog.findViewById(R.id.dialog_right_btn))
        assertEquals("下载中0%...", dialog.findViewById<TextView>(R.id.dialog_right_btn).text.toString())
        service.onBind(shadowOf(app).nextStartedService) // the system hands the bind on to the service

        // the host plays the system's download manager: it fetches the enqueued URL and reports its progress
        val manager = app.getSystemService(DownloadManager::class.java)
        val id = MMKV.defaultMMKV().decodeLong("downLoadId", -1)
        val request = shadowOf(shadowOf(manager).getRequest(id))
        val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
        val length = connection.getHeaderField("Content-Length").toLong()
        val apk = connection.inputStream.use { it.readBytes() }
        assertEquals(length, apk.size.toLong())
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(apk)
        request.totalSize = length
        request.bytesSoFar = length
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        later(1000)
        assertEquals(host.server.apiHost + "download/galnovan-1.7.4.apk", request.uri.toString())
        assertEquals("下载完成", dialog.findViewById<TextView>(R.id.dialog_right_btn).text.toString())
        assertEquals("application/vnd.android.package-archive", shadowOf(app).nextStartedActivity.type) // the install
    }

    @Test
    fun bUserWithPersonalDataGetsTheH5RootAndBackGoesThroughThePage() {
        SettingsHolder.settings.savedH5Version = "an older bundle"
        val cached = File(RuntimeEnvironment.getApplication().externalCacheDir, "cache_path_name/page").apply { parentFile!!.mkdirs(); writeText("old") }

        val home = bHome(wizardDone = true)
        assertEquals(SessionInfo.h5Host, lastUrl(home))
        // the H5 bundle changed on the server: the page cache goes
        waitFor { SettingsHolder.settings.savedH5Version != "an older bundle" }
        assertFalse(cached.exists())

        home.onBackPressed() // at the root the page does not go back: the app's own back
        assertEquals(SessionInfo.h5Host, lastUrl(home))
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        page(home).loadUrl(SessionInfo.h5Host + "/mine/assess")
        home.onBackPressed() // deeper in, back is the page's
        assertTrue(lastUrl(home), lastUrl(home).startsWith("javascript:") && lastUrl(home).contains("onClickLeft"))
        // the page's own back in the B-side shell goes back in its history
        shadowOf(page(home)).setCanGoBack(true)
        obj4H5(home).backToNativeApp()
        idle()
        assertEquals(1, shadowOf(page(home)).goBackInvocations)
    }

    @Test
    fun clipboardDeepLinkOpensOnceTheHomePageHasLoaded() {
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val home = bHome(wizardDone = true) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", "galnovan://activity?action=\"/mine/assess\""))
        }
        later(400)
        assertEquals(SessionInfo.h5Host, lastUrl(home)) // the home page is still loading
        assertTrue(CookieManager.getInstance().getCookie(SessionInfo.h5Host).contains("homeJumpPage=/mine/assess"))

        shadowOf(page(home)).webChromeClient.onProgressChanged(page(home), 100)
        // the page gets the app's data with the session token
        assertTrue(lastUrl(home), lastUrl(home).startsWith("javascript:") && lastUrl(home).contains("window.appInfo=") &&
            lastUrl(home).contains("\"token\":\"${SettingsHolder.settings.token}\""))
        later(1500)
        assertEquals(SessionInfo.h5Host + "/homeJumpPage", lastUrl(home))
    }

    @Test
    fun bridgeAnswersThePageAndReportsWhatIsNotThere() {
        val home = bHome(wizardDone = true)
        val bridge = obj4H5(home)
        assertEquals(SettingsHolder.settings.token, bridge.getToken())
        assertTrue(bridge.getAppInfo(), bridge.getAppInfo().contains("\"appVersionCode\":173"))
        assertTrue(bridge.getUserInfo(), bridge.getUserInfo().contains("\"ctyUserId\":\"${SettingsHolder.settings.ctyUserId}\""))

        // no pay service here answers unpaid
        bridge.aliPay("{\"body\":\"x\"}")
        waitFor(3000) { lastUrl(home).contains("errorCallback") }
        page(home).loadUrl("about:blank")
        bridge.wxPay("{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}")
        // nothing answers without WeChat; its answer comes back to the app as this broadcast (PS1)
        home.sendBroadcast(Intent("COM_TORDETRA_GALNOVAN_WEIXIN_PAY").putExtra("Success", false).putExtra("message", "用户取消"))
        waitFor(3000) { lastUrl(home).contains("errorCallback") }
        assertTrue(lastUrl(home), lastUrl(home).contains("errorCallback('{\"message\":\"用户取消\"}')"))
        // sharing needs WeChat
        bridge.shareH5Method("{\"type\":1,\"title\":\"t\",\"url\":\"http://x\"}")
        idle()
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast())
        // Health Kit authorisation needs the Huawei health app
        bridge.requestAuthorization("authBack")
        idle()
        assertEquals("请先安装华为运动健康", ShadowToast.getTextOfLatestToast())

        // a pending voice result goes to the page once
        HomeConfig.jumpPath = "{\"foods\":[]}"
        bridge.getVoiceList("{\"hasProxy\":0}")
        idle()
        assertTrue(lastUrl(home), lastUrl(home).contains("window.getVoiceList('{\"foods\":[]}')"))
        assertEquals("", HomeConfig.jumpPath)

        // J27, J23
        SettingsHolder.settings.loginStatus = "1"
        bridge.finishPersonal()
        assertEquals("2", SettingsHolder.settings.loginStatus)
        bridge.clearCache(false) // the session's cookies stay
        idle()
        assertTrue(CookieManager.getInstance().getCookie(SessionInfo.h5Host).contains("token="))
        bridge.clearCache(true)
        idle()
        assertEquals(null, CookieManager.getInstance().getCookie(SessionInfo.h5Host))

        // a forced check asks again
        bridge.appUpdateVersion()
        started(home, UpdateDialog::class.java)

        // the page says the login is gone
        bridge.showLogin()
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun downloadLinkOnThePageOpensInTheSystem() {
        val home = bHome(wizardDone = true)
        prompted(home)
        val apk = host.server.apiHost + "download/galnovan-1.7.4.apk"
        // the WebView hands a download link's file to the download listener the app registered
        shadowOf(page(home)).downloadListener.onDownloadStart(apk, page(home).settings.userAgentString,
            "attachment; filename=galnovan-1.7.4.apk", "application/vnd.android.package-archive", 1024)
        val view = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse(apk), view.data)
    }

    @Test
    fun pageAudioIsFetchedOnceThenAnsweredFromTheKeptCopy() {
        val home = bHome(wizardDone = true)
        waitFor { SettingsHolder.settings.savedH5Version != null } // the H5 check, which may empty the cache, is done
        host.server.store.putFile("tune.mp3", Blob("audio/mpeg", byteArrayOf(1, 2, 3)))
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(host.server.apiHost + "upload/tune.mp3")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // the WebView asks its client on its own thread before it loads a resource itself
        val view = page(home)
        val client = shadowOf(view).webViewClient
        fun load(): ByteArray? {
            var bytes: ByteArray? = null
            thread { bytes = client.shouldInterceptRequest(view, request)?.data?.readBytes() }.join()
            return bytes
        }
        assertArrayEquals(byteArrayOf(1, 2, 3), load())
        host.server.store.putFile("tune.mp3", Blob("audio/mpeg", byteArrayOf(4, 5))) // the server's file changes
        assertArrayEquals(byteArrayOf(1, 2, 3), load()) // the copy the app keeps answers
        // a kept copy without an encoding, reason or headers (an image, say) passes on as it is
        val bare = WrappedWebResourceResponse.wrap(android.webkit.WebResourceResponse("image/png", null, ByteArrayInputStream(byteArrayOf(7))))!!
        assertEquals(listOf(null, null, null), listOf(bare.getEncoding(), bare.getReasonPhrase(), bare.getResponseHeaders()))
    }

    @Test
    fun voiceRecordAndQrScanAnswerThroughThePage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = bHome(wizardDone = true)
        val bridge = obj4H5(home)
        assertTrue(bridge.checkVoicePermissions())

        // the recording goes to the food voice search, its answer to the page's stopRecord
        bridge.startRecord()
        idle()
        bridge.stopRecord("{\"meal\":\"1\",\"hasProxy\":0}")
        waitFor { lastUrl(home).contains("stopRecord") }
        assertTrue(lastUrl(home), lastUrl(home).contains("window.stopRecord('{") && lastUrl(home).contains("\"meal\":\"1\""))

        // the scanner opens for the page, its content goes to the page's named callback
        bridge.h5Listener("{\"trigger\":\"zxing\",\"data\":\"{\\\"callBackName\\\":\\\"onScan\\\",\\\"isBarCode\\\":0}\"}")
        idle()
        val scan = shadowOf(home).nextStartedActivity
        assertEquals(QrScanActivity::class.java.name, scan.component!!.className)
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("EXTRA_RESULT_CONTENT", "ABC123"))
        idle()
        assertEquals("javascript:if(typeof onScan==='function'){onScan({\"message\":\"ABC123\"})} else { console.log('没有方法onScan') } ", lastUrl(home))
        bridge.scanningQRCode("{\"callBackName\":\"onScan2\",\"isBarCode\":1}")
        idle()
        assertEquals(1, shadowOf(home).nextStartedActivity.getIntExtra("type", -1)) // a bar code
    }

    @Test
    fun fileInputPicksAPhotoOrAFileForThePage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = bHome(wizardDone = true)
        prompted(home)
        val chrome = shadowOf(page(home)).webChromeClient
        var answer: Array<Uri>? = arrayOf()
        fun params(type: String) = object : SystemChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(type)
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent(): Intent = Intent()
        }
        // an image input: the picture dialog, then the photo picker; the picked photo goes back to the page
        chrome.onShowFileChooser(page(home), { answer = it }, params("image/*"))
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        later(600)
        AppHost.click(dialog.findViewById(R.id.btnPickPhoto))
        val picker = shadowOf(home).nextStartedActivity
        val photo = LocalMedia().apply { compressPath = "/sdcard/DCIM/a.jpg" }
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(photo)))
        idle()
        assertEquals(listOf(Uri.parse("file:////sdcard/DCIM/a.jpg")), answer?.toList())

        // a pdf input: the system's file picker; cancelling it answers null
        chrome.onShowFileChooser(page(home), { answer = it }, params("application/pdf"))
        idle()
        val files = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, files.action)
        assertEquals("application/pdf", files.type)
        shadowOf(home).receiveResult(files, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(null, answer)
    }

    @Test
    fun updatePromptOnlyForANewerVersionAndAForcedOneCannotBeCancelled() {
        val home = bHome(wizardDone = true)
        prompted(home) // the backend's 174
        updateUtils.showUpdateIfNewer(CheckVersionBean().apply { versionCode = "173" }, home)
        assertEquals(null, shadowOf(home).nextStartedActivity) // the same version as this app: no prompt
        updateUtils.showUpdateIfNewer(CheckVersionBean().apply { versionCode = "180"; forcedUpdating = 1 }, home)
        val prompt = shadowOf(home).nextStartedActivity
        assertEquals(UpdateDialog::class.java.name, prompt.component!!.className)
        val dialog = Robolectric.buildActivity(UpdateDialog::class.java, prompt).setup().get()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_cancel_btn).visibility) // no 取消
    }

    @Test
    fun installPermissionGrantedInTheSettingsStartsTheDownloadAfterThePromptWasRecreated() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(UpdateDialog::class.java, prompted(bHome(wizardDone = true))).setup()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.providers.downloads" })
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadService::class.java), service.DownloadBinder())
        // "立即更新", then "设置" on the prompt that sends the user to the install setting
        fun toTheSettings(): Intent {
            AppHost.click(controller.get().findViewById(R.id.dialog_right_btn))
            AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree))
            return shadowOf(controller.get()).nextStartedActivityForResult.intent
        }
        shadowOf(controller.get()).receiveResult(toTheSettings(), Activity.RESULT_CANCELED, null) // back without allowing
        controller.recreate() // say, the screen turns
        val settings = toTheSettings()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(controller.get()).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals("下载中0%...", controller.get().findViewById<TextView>(R.id.dialog_right_btn).text.toString())
    }

    @Test
    fun webScreenHostsThePageWithItsTitleAndClosesFromIt() {
        val home = bHome(wizardDone = true)
        Router.goWebActivity(url = SessionInfo.h5Host + "/mine/assess", title = "评价").launchWithContext(home)
        val intent = shadowOf(home).nextStartedActivity
        val web = Robolectric.buildActivity(BaseWebFragmentActivity::class.java, intent).setup().get()
        idle()
        val screen = AppHost.screen(web)
        assertTrue(screen, screen.contains("\"评价\""))
        assertEquals(SessionInfo.h5Host + "/mine/assess", lastUrl(web))
        obj4H5(web).backToNativeApp() // outside the homes: the screen closes
        idle()
        assertTrue(web.isFinishing)
    }

    /**
     * The update prompts once the clock passes 300 ms: the login screen (finished, not destroyed) and
     * the home (after its home-bar data) each check, in either order, and each prompts.
     */
    private fun prompted(home: Activity): Intent {
        later(400)
        started(home, UpdateDialog::class.java)
        return started(home, UpdateDialog::class.java)
    }

    private fun started(from: Activity, screen: Class<*>): Intent {
        lateinit var intent: Intent
        waitFor { shadowOf(from).nextStartedActivity?.also { intent = it } != null && intent.component?.className == screen.name }
        return intent
    }
}

/*
 * Hosts a full-screen X5 WebView page whose URL, title, data and app type arrive as extras.
 * initBinding adjusts the URL and then runs setWebBuilder before setWebSetting, so the cache
 * interceptor singleton is ready before PageClient forwards requests to it and before the first
 * load. ChromeClient tracks load progress in mProcess; until it first reaches 100, calls to
 * loadUrl are held in needJumpUrl and run one second after completion. The fragment also shows
 * video-style custom views in a landscape overlay and forwards file-chooser results to
 * WebScriptBridge. It pauses, resumes and destroys the WebView along with its own lifecycle.
 */
package com.tordetra.galnovan.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.tordetra.galnovan.FTApplication
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.utils.appendUrlParams as appendQueryParams
import com.tordetra.galnovan.base.utils.application as applicationInstance
import com.tordetra.galnovan.base.utils.formatDateTime
import com.tordetra.galnovan.base.utils.getColor as getColorCompat
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.logInfo as logMessage
import com.tordetra.galnovan.databinding.ActivityWebBinding
import com.tordetra.galnovan.http.upload.UploadModel
import com.tordetra.galnovan.web.utils.WebScriptBridge
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.DownloadListener
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.umeng.analytics.MobclickAgent
import app.intent.proxy.annotation.ExtraKey
import app.net.SessionInfo
import app.net.SettingsHolder
import app.webview.bridge.backToNativeApp as goBackFromJs
import java.io.File
import kotlin.LazyThreadSafetyMode
import ren.yale.android.cachewebviewlib.CacheType
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig

/**
 * 描述: webView
 */
class WebFragment : BaseFragment<ActivityWebBinding>(), DownloadListener {

    companion object {
        private const val FILE_CHOOSER_RESULT_CODE = 10000
        private const val TAG = "Obj4H5"
    }

    @ExtraKey("url")
    lateinit var loadUrl: String  //内部加载地址

    @ExtraKey("title")
    var pageTitle: String? = null //内部页面标题

    @ExtraKey("data")
    var data: String? = null //内部页面数据

    @ExtraKey("toUrl")
    var toUrl: String? = null //从toC url跳

    @ExtraKey("appType")
    var appType: String = "toB"     //toC、toB

    /**
     * Holds a URL asked for before the first load finished; onProgressChanged loads it once
     * progress reaches 100.
     */
    var needJumpUrl: String? = null
    /**
     * Stays 0 until the first time progress reaches 100, after which loadUrl loads at once instead
     * of deferring. Within this class only onProgressChanged sets it.
     */
    var mProcess = 0

    val uploadService by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[UploadModel::class.java]
    }

    private var scriptBridge: WebScriptBridge? = null

    private var customView: View? = null
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    private var fullscreenContainer: FrameLayout? = null
    private val COVER_SCREEN_PARAMS = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    /**
     * Overlay that holds the custom view on top of the activity's decor view. It consumes every
     * touch, so touches don't reach the hidden content beneath it.
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {

        init {
            setBackgroundColor(getColorCompat(2131099682))
        }

        override fun onTouchEvent(evt: MotionEvent) = true
    }

    /**
     * 隐藏并销毁自定义View
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun hideCustomView() {
        // Called from onHideCustomView even when nothing is shown, so with no custom view it does
        // nothing.
        if (customView == null) {
            return
        }
        val activity: Activity = requireActivity()
        setStatusBarVisibility(true)
        val decor = activity.window.decorView as FrameLayout
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        decor.removeView(fullscreenContainer)
        fullscreenContainer = null
        customView = null
        // The callback is kept after the view is removed and told that the view is now hidden.
        if (customViewCallback != null) {
            customViewCallback!!.onCustomViewHidden()
        }
        mBinding?.webView?.visibility = View.VISIBLE
    }

    private fun setStatusBarVisibility(visible: Boolean) {
        // Because FLAG_FULLSCREEN is the mask, a flag of 0 clears full screen and shows the status
        // bar, and the flag itself hides the status bar.
        var flag = 0
        if (!visible) {
            flag = WindowManager.LayoutParams.FLAG_FULLSCREEN
        }
        requireActivity().window.setFlags(
            flag,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * Configures the interceptor singleton that PageClient reads on every request, so it must run
     * before the WebView gets its client or loads a URL.
     */
    private fun setWebBuilder() {
        //1. 获取WebViewCacheInterceptorInst单例对象,
        // 2. WebViewCacheInterceptorInst.init()进行初始化操作
        val builder =
            WebViewCacheInterceptor.Builder(applicationInstance)
        val config = CacheExtensionConfig()
        config.addExtension("mp3").addExtension("mp4")
        // The cache size works out to 1024 × 1024 × 100 = 104,857,600 bytes, and connect and read
        // timeouts are 20 seconds each. The mp3 and mp4 extensions are added to the extension
        // config.
        builder.setCachePath(File(applicationInstance.externalCacheDir, "cache_path_name"))//缓存路径
            .setDynamicCachePath(File(applicationInstance.externalCacheDir, "dynamic_webview_cache"))
            .setCacheSize((1024 * 1024 * 100).toLong())
            .setConnectTimeoutSecond(20)
            .setReadTimeoutSecond(20)
            .setCacheType(CacheType.FORCE)
            .setCacheExtensionConfig(config)
        WebViewCacheInterceptorInst.getInstance().init(builder)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebSetting() {
        // Remote debugging is on only when the installed app has FLAG_DEBUGGABLE set.
        WebView.setWebContentsDebuggingEnabled((applicationInstance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)//设置可调试模式，可以在PC端
        mBinding?.run {
            empty.centerProgress = true
            var mWebView = webView
            // The bridge is created first because addJavascriptInterface below needs it, and
            // ChromeClient calls into it for file chooser and token pushes.
            scriptBridge =
                WebScriptBridge(
                    this@WebFragment,
                    mWebView
                )
            mWebView.settings.run {
                loadWithOverviewMode = true
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }
            mWebView.setWebChromeClient(ChromeClient())
            mWebView.settings.run {
                //支持插件
                pluginState = WebSettings.PluginState.ON
                //设置字符编码
                defaultTextEncodingName = "utf-8"
                //设置是否支持Dom 存储
                domStorageEnabled = true
                allowFileAccess = true
                //设置缓存相关
                setAppCacheEnabled(true)
            }
            mWebView.settings.run {
                // 开启地理定位
                setGeolocationEnabled(true)
                databaseEnabled = true

                useWideViewPort = true

                // 设置支持https和http混合
                if (Build.VERSION.SDK_INT >= 21) {
                    // The platform WebSettings constant is assigned to the X5 settings, and only
                    // on API 21 and above.
                    mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
            }
            mWebView.apply {
                requestFocus()
                addJavascriptInterface(scriptBridge, "obj4H5")
                // PageClient receives this binding, so its loading-tip updates act on the same
                // empty view set up here.
                setWebViewClient(PageClient(this, this@WebFragment, this@run))
                setDownloadListener(this@WebFragment)
                // Inside apply, this resolves to WebView.loadUrl with the fragment's loadUrl
                // property, so the first page loads at once without the mProcess deferral.
                loadUrl(loadUrl)
            }
        }
    }

    private fun showCustomView(
        customView: View?,
        customViewCallback: IX5WebChromeClient.CustomViewCallback?
    ) {
        // if a view already exists then immediately terminate the new one
        if (this.customView != null) {
            customViewCallback?.onCustomViewHidden()
            return
        }
        val activity: Activity = requireActivity()
        setStatusBarVisibility(false)
        val decor = activity.window.decorView as FrameLayout
        //关闭屏幕旋转
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        // The WebView goes invisible but stays laid out, and hideCustomView restores it to
        // visible.
        mBinding?.webView?.visibility = View.INVISIBLE
        fullscreenContainer = FullscreenHolder(activity)
        fullscreenContainer?.addView(customView, COVER_SCREEN_PARAMS)
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS)
        this.customView = customView
        this.customViewCallback = customViewCallback
    }

    /**
     * Turns X5 page events into fragment actions: custom views, file choosing, console errors and
     * load progress.
     */
    inner class ChromeClient : WebChromeClient() {

        /**
         * 加载自定义View
         */
        override fun onShowCustomView(
            view: View?,
            callback: IX5WebChromeClient.CustomViewCallback?
        ) {
            super.onShowCustomView(view, callback)
            // A null view is passed to the superclass only and never shown.
            if (view != null) {
                showCustomView(view, callback)
            }
        }

        /**
         * 销毁自定义View
         */
        override fun onHideCustomView() {
            super.onHideCustomView()
            hideCustomView()
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            val acceptedList = fileChooserParams.acceptTypes
            scriptBridge?.onShowFileChooser(filePathCallback, acceptedList)
            // Returning true tells the WebView that the bridge now owns filePathCallback and will
            // complete it. The result comes back through onActivityResult.
            return true
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // Only ERROR-level console messages are reported, as an "Exception" event with the
            // message, current URL, login id and formatted time.
            if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                MobclickAgent.onEvent(
                    requireContext(),
                    "Exception",
                    "onConsoleMessage:" + consoleMessage.message() + ", url:" + mBinding?.webView?.url + "  uid:" + SettingsHolder.settings.loginInfo.id + ",time:" + formatDateTime(
                        System.currentTimeMillis()
                    )
                )
            }
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onProgressChanged(webView: WebView, newProgress: Int) {
            super.onProgressChanged(webView, newProgress)
            // The bridge's pushToken runs on every progress change, not just at completion.
            scriptBridge?.pushToken()
            logError("progress" + mProcess, "progress")
            // This runs only the first time progress hits 100. For example, progress 30 → 80 → 100
            // runs it at 100, while a later reload reaching 100 again finds mProcess already 100
            // and skips it.
            if (mProcess != newProgress && newProgress == 100) {
                mProcess = newProgress
                mBinding?.empty?.run {
                    if (!isDetached && loadStatus != 3) {
                        setLoadingTip(6)
                    }
                    // The deferred URL is loaded after 1000 ms, and by then mProcess is 100, so it
                    // is not deferred again.
                    needJumpUrl?.let { jumpUrl ->
                        logError("needJumpUrl:" + needJumpUrl, "progress")
                        mBinding?.empty?.postDelayed({
                            loadUrl(jumpUrl)
                        }, 1000)
                    }
                }
            }
        }
    }

    override fun ActivityWebBinding.initBinding(savedInstanceState: Bundle?) {
        // Content fits system windows only when no page title was passed, whether null or empty.
        flWebView.fitsSystemWindows = TextUtils.isEmpty(pageTitle)
        empty.onReloadListener = ReloadListener(this)
        logMessage("loadUrl前:$loadUrl")
        // A cUser setting forces "toC" whatever extra was passed.
        if (SettingsHolder.settings.cUser) {
            appType = "toC"
        }

        // Any type other than "toB" gets platform=android appended. For example, appType "toC"
        // turns loadUrl into the same URL with that query parameter added before setWebSetting
        // loads it.
        if (appType != "toB") {
            loadUrl = loadUrl.appendQueryParams("platform" to "android")
        }
        logMessage("loadUrl后:$loadUrl")

        setWebBuilder()
        setWebSetting()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Every result is forwarded, and the bridge decides from requestCode whether it belongs to
        // a pending file chooser.
        scriptBridge?.onFileChooserResult(requestCode, resultCode, intent)
    }

    override fun onBackPressed(): Boolean {
        val webView = mBinding?.webView
        // Returns true only when the WebView had history to go back through. Otherwise the caller
        // handles back itself.
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    override fun onDestroy() {
        try {
            // The client is removed before destroy, so PageClient callbacks don't touch the
            // binding during teardown.
            mBinding?.run {
                webView.stopLoading()
                webView.removeAllViewsInLayout()
                webView.removeAllViews()
                webView.setWebViewClient(null)
                if (applicationInstance is FTApplication) {
                    logMessage("startWebService1")
                    (applicationInstance as FTApplication).foregroundListener = null
                }
                //销毁WebView
                webView.destroy()
            }
        } catch (e: Throwable) {
            // Any failure during teardown is printed, and finally still runs super.onDestroy.
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }

    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        // Downloads are not handled in-app. The URL is handed to whichever activity answers
        // ACTION_VIEW for it.
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    fun onBack() {
        mBinding?.webView?.run {
            goBackFromJs()
        }
    }

    fun loadUrl(url: String) {
        mBinding?.webView?.run {

            // Before the first load finishes, only the latest requested URL is kept, because each
            // call overwrites needJumpUrl.
            if (mProcess == 100) {
                loadUrl(url)
            } else {
                needJumpUrl = url
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        logMessage("$hidden")
        mBinding?.run {
            // Pausing a hidden WebView and resuming it when shown again ties page activity to the
            // fragment's visibility.
            if (hidden) {
                webView.onPause()
            } else {
                webView.onResume()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logMessage("onResume")
        // onHiddenChanged isn't called on a plain resume, so a visible fragment resumes its
        // WebView here.
        if (!isHidden) {
            onHiddenChanged(false)
        }
    }


    fun onTOBBack(): Boolean {
        // Holds SessionInfo.h5Host, the base against which the current URL is compared.
        val accessToken: String = SessionInfo.h5Host
        val s = mBinding?.webView?.url
        if (s != null) {
            logError(s, "onTOBBack")
        }
        // Back is handled in the page unless the URL is the host itself, the host with "/", or
        // "/cartoonIntro". With host H, "H/cartoonIntro" returns false, while "H/detail", or a
        // null URL, calls onBack and returns true.
        return if (s != accessToken &&
            s != "$accessToken/" &&
            s != "${accessToken}/cartoonIntro"
        ) {
            onBack()
            true
        } else {
            false
        }
    }
}

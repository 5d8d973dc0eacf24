/*
 * Sets up the app process: in attachBaseContext it gives this process its own WebView data
 * directory and starts the Pgyer SDK, and in initApp it sets up AppUtils, MMKV, Umeng and the
 * WebView cache interceptor. The X5 web core and push SDKs start only once
 * SettingsHolder.settings.agreed is true. The class also supplies the CameraX and Coil
 * configuration and wraps every registered activity callback. It holds a bound PushSocketService
 * binder, which toBack and toFront drive as the app changes visibility, and it reports each change
 * to foregroundListener.
 */
package com.tordetra.galnovan

import android.annotation.TargetApi
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import androidx.annotation.NonNull
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import app.home.HomeConfig
import app.paging.SafeActivityCallbacks

import app.net.SettingsHolder
import app.image.QbSdkHelper
import coil.ImageLoader
import com.tordetra.galnovan.base.app.BaseApplication
import com.tordetra.galnovan.base.utils.logDebug as logMessage
import com.tordetra.galnovan.socket.PushSocketService
import com.tordetra.galnovan.umeng.PushHelper
import com.pgyer.pgyersdk.PgyerSDKManager
import com.taobao.accs.utl.ALog
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.WebView
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import coil.ComponentRegistry
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import lib.base.util.app.AppUtils
import okhttp3.OkHttpClient
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst
import java.io.File
import java.io.RandomAccessFile

class FTApplication : BaseApplication(), CameraXConfig.Provider, ImageLoaderFactory {

    /**
     * Receives false from toBack and true from toFront, after the socket call; when null, nobody
     * is notified.
     */
    var foregroundListener: ((Boolean) -> Unit)? = null

    /**
     * Creates the file only when create is true and the file is missing. Errors are printed, not
     * rethrown, so callers carry on; they pass the result of delete(), so recreation happens only
     * after a successful delete.
     */
    private fun createFile(file: File, create: Boolean) {
        runCatching {
            if (create) {
                if (file.exists().not()) {
                    file.createNewFile()
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * A failure is sent to Umeng as an "Exception" event carrying the message and is not rethrown,
     * so startup continues.
     */
    private fun initPgyerSDK() {
        try {
            PgyerSDKManager.Init()
                .setContext(this)
                .start();
        } catch (e: Exception) {
            MobclickAgent.onEvent(applicationContext, "Exception", "initPgyerSDK:" + e.message)
            e.printStackTrace();
        }
    }

    private fun initUmengSDK() {
        UMConfigure.setLogEnabled(false)
        ALog.isPrintLog = true

        // 初始化SDK
        PushHelper.preInitUmeng(this)
    }

    /**
     * Only on API 28+. Each process gets its own WebView data directory, since Android does not
     * let several processes share one. For a process named "p" the suffix is "phome", and the lock
     * checked is dataDir/app_webview_phome/webview_data.lock.
     */
    private fun setWebDataDirectory() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val pn = getCurrentProcessName()
                if (pn != null) {
                    WebView.setDataDirectorySuffix(pn + "home")
                    tryLockOrRecreateFile(
                        this,
                        "_" + pn + "home"
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * If the lock file is missing, nothing is done.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private fun tryLockOrRecreateFile(context: Context, suffix: String) {
        val filePath =
            context.dataDir.absolutePath + "/app_webview" + suffix + "/webview_data.lock"
        val lockFile = File(filePath)
        // 如果文件不存在，不处理
        if (lockFile.exists()) {
            // 尝试加锁
            val result = runCatching {
                RandomAccessFile(lockFile, "rw").use { fos ->
                val channel = fos.channel
                // A non-null lock means no other process holds the file, so it is released at
                // once. Null means another holder has it, so the file is deleted and recreated.
                val tryLock = channel.tryLock()
                if (tryLock != null) {
                    tryLock.close()
                } else {
                    // 尝试删除并重新创建
                    createFile(
                        file = lockFile,
                        create = lockFile.delete()
                    )
                }
                }
            }
            // Reached on IO errors or an OverlappingFileLockException; the file is deleted and
            // recreated only if it still exists.
            result.onFailure { // 尝试删除并重新创建
                it.printStackTrace()
                createFile(
                    file = lockFile,
                    create = if (lockFile.exists()) {
                        lockFile.delete()
                    } else {
                        false
                    }
                )
            }

        }
    }

    /**
     * Super runs first so the context is attached, and the WebView directory is set before any
     * other init here.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        setWebDataDirectory()
        // 初始化蒲公英SDK
        initPgyerSDK()
    }

    @NonNull
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig();
    }

    /**
     * MMKV must be initialized before any MMKV.defaultMMKV call, such as SplashActivity's kv
     * field.
     */
    override fun initApp() {
        AppUtils.init(this)
        // 初始化MMKV
        MMKV.initialize(this)
        initUmengSDK()
        WebViewCacheInterceptorInst.getInstance()
            .init(WebViewCacheInterceptor.Builder(this))
    }

    /**
     * Does nothing until consent is stored. Each call starts a new thread so PushHelper.init does
     * not block the caller; SplashActivity calls this again right after consent.
     */
    fun initJPush() {
        if (SettingsHolder.settings.agreed) {
            val application = this
            Thread {
                PushHelper.init(application)
            }.start()
        }
    }

    override fun initMainProcess() {
        "initMainProcess".logMessage()

        // 初始化x5内核
        initX5WebView()
        // 初始化极光SDK
        initJPush()
    }

    /**
     * In non-main processes push starts on the calling thread, again only after consent.
     */
    override fun initOtherProcess() {
        if (SettingsHolder.settings.agreed) {
            PushHelper.init(this)
        }
    }

    fun initX5WebView() {
        if (SettingsHolder.settings.agreed) {
            QbSdkHelper.init(this)
        }
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .crossfade(true)
            .okHttpClient {
                val builder = OkHttpClient.Builder()
                    .cache(coil.util.CoilUtils.createDefaultCache(this))
                builder.build()
            }
            .componentRegistry(
                ComponentRegistry.Builder().apply {
                    // ImageDecoder exists only from API 28 and also handles animated images; older
                    // devices fall back to GifDecoder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder())
                    } else {
                        add(GifDecoder())
                    }
                }.build()
            )
            .build()
    }

    override fun registerActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks?) {
        // Every callback, including ones registered by libraries, is wrapped before reaching the
        // base class.
        super.registerActivityLifecycleCallbacks(SafeActivityCallbacks(callback))
    }

    /**
     * Stays null until onServiceConnected runs, so the calls in toBack and toFront are skipped
     * until then.
     */
    var pushClientBinder: PushSocketService.LocalBinder? = null
    var bindIntent: Intent? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            pushClientBinder = iBinder as PushSocketService.LocalBinder
            "WebSocket服务与Application成功绑定".logMessage()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            pushClientBinder = null
            "WebSocket服务与Application成功断开: ".logMessage()
        }
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed; the binder arrives later in
     * onServiceConnected, not on return.
     */
    fun startWebSocketService() {
        if (pushClientBinder == null) {
            bindIntent = Intent(this, PushSocketService::class.java)
            bindService(bindIntent!!, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    fun stopWebSocketService() {
        if (bindIntent != null && pushClientBinder != null) {
            unbindService(serviceConnection)
            // Android does not call onServiceDisconnected for our own unbind, so the binder is
            // cleared here.
            pushClientBinder = null
        }
    }

    /**
     * HomeConfig.enabled follows visibility; the binder is only touched once HomeConfig.dataLoaded
     * is set.
     */
    override fun toBack() {
        HomeConfig.enabled = false
        if (HomeConfig.dataLoaded) {
            pushClientBinder?.reconnect()
        }
        foregroundListener?.invoke(false)
    }

    override fun toFront() {
        HomeConfig.enabled = true
        if (HomeConfig.dataLoaded) {
            pushClientBinder?.closeSocket()
        }
        foregroundListener?.invoke(true)
    }
}

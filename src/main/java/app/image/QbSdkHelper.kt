/*
 * Drives setup of the TBS (X5) web kernel through QbSdk. init records the Wi-Fi policy, applies
 * core settings, registers TbsDownloadListener and starts pre-initialisation with an
 * X5PreInitCallback. The initialized flag is shared with those callbacks: TbsDownloadListener sets
 * it to true once an install finishes, and X5PreInitCallback calls checkAndDownload when the view
 * reports that X5 did not load.
 */
package app.image

import android.content.Context
import app.core.device.DeviceInfo
import app.net.SettingsHolder
import com.tordetra.galnovan.base.utils.isWifiConnected
import com.tordetra.galnovan.base.utils.logError
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader

object QbSdkHelper {

    var initialized = false
    var wifiOnly = true

    /**
     * 预初始化x5内核
     * @param wifiOnly 仅wifi下
     */
    fun init(context: Context, wifiOnly: Boolean = true) {
        val uid = SettingsHolder.settings.loginInfo.id
        val device = DeviceInfo.deviceId()
        // Stored before initSettings runs, because initSettings derives setDownloadWithoutWifi
        // from this field.
        QbSdkHelper.wifiOnly = wifiOnly

        val cb = X5PreInitCallback(context, uid, device)
        initSettings()
        // 监听x5内核的下载和安装
        QbSdk.setTbsListener(TbsDownloadListener(context, uid, device))
        //预加载x5内核
        QbSdk.initX5Environment(context, cb)
    }

    /**
     * 如果初始化失败进行重新下载
     *
     * @return 是否已初始化
     */
    fun checkAndDownload(context: Context): Boolean {
        logError("mInit:$initialized  isDownloading:${TbsDownloader.isDownloading()}", "QbSdkHelper")
        // 如果没有初始化成功并且没在下载就尝试下载
        if (!initialized && !TbsDownloader.isDownloading() && (!wifiOnly || context.isWifiConnected())) {
            if (!TbsDownloader.needDownload(context, false)) {
                QbSdk.reset(context)
            }
            initSettings()
            logError("initFinish:开始下载", "QbSdkHelper")
            TbsDownloader.startDownload(context, true)
        }
        // Only TbsDownloadListener sets the flag to true, so a call that has just started a
        // download still returns false.
        return initialized
    }

    fun initSettings() {
        val tbsCoreSettings = HashMap<String, Any>()
        tbsCoreSettings["use_speedy_classloader"] = true
        tbsCoreSettings["use_dexloader_service"] = true
        QbSdk.initTbsSettings(tbsCoreSettings)

        QbSdk.setDownloadWithoutWifi(!wifiOnly)
        QbSdk.setNeedInitX5FirstTime(true)
    }


}

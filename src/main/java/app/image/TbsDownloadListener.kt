/*
 * Receives kernel download and install progress from QbSdk once QbSdkHelper.init registers it.
 * Progress is only logged. Download and install completion are also sent as analytics events
 * carrying the uid, device id and formatted time.
 */
package app.image

import android.content.Context
import com.tordetra.galnovan.base.utils.formatDateTime
import com.tordetra.galnovan.base.utils.logError
import com.tencent.smtt.sdk.TbsListener
import com.umeng.analytics.MobclickAgent

class TbsDownloadListener(
    private val context: Context,
    private val uid: String?,
    private val device: String?
) : TbsListener {
    override fun onDownloadFinish(i: Int) {
        logError("tbs内核下载完成$i", "QbSdkHelper")
        MobclickAgent.onEvent(
            context, "QbSdk", "onDownloadFinish:tbs内核下载完成" +
                    ",uid:" + uid +
                    ",device:" + device +
                    ",time:" + System.currentTimeMillis().formatDateTime()
        )
    }


    override fun onInstallFinish(i: Int) {
        // Setting the flag makes later checkAndDownload calls skip downloading and return true.
        QbSdkHelper.initialized = true
        logError("内核安装完成$i", "QbSdkHelper")
        MobclickAgent.onEvent(
            context, "QbSdk", "onInstallFinish:内核安装完成" +
                    ",uid:" + uid +
                    ",device:" + device +
                    ",time:" + System.currentTimeMillis().formatDateTime()
        )
    }

    override fun onDownloadProgress(i: Int) {
        logError("progress$i", "QbSdkHelper")
    }
}

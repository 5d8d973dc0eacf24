/*
 * Callback that QbSdkHelper.init passes to QbSdk.initX5Environment; it logs and reports to
 * analytics when the kernel and the WebView finish initialising. When the view reports that X5 did
 * not load and QbSdkHelper is not yet initialized, it reports the WebView crash message instead of
 * the success text. It then asks QbSdkHelper.checkAndDownload to fetch the kernel again.
 */
package app.image

import android.content.Context
import com.tordetra.galnovan.base.utils.formatDateTime
import com.tordetra.galnovan.base.utils.logError
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView
import com.umeng.analytics.MobclickAgent

class X5PreInitCallback(
    private val context: Context,
    private val uid: String?,
    private val device: String?
) : QbSdk.PreInitCallback {

    override fun onCoreInitFinished() {
        logError("加载内核完成", "QbSdkHelper")
        MobclickAgent.onEvent(
            context, "QbSdk", "onCoreInitFinished:加载内核完成" +
                    ",uid:" + uid +
                    ",device:" + device +
                    ",time:" + System.currentTimeMillis().formatDateTime()
        )
    }

    override fun onViewInitFinished(isX5: Boolean) {
        // Every Throwable is caught, so a failure in the crash lookup, the download retry or the
        // event call ends the method without sending the event.
        try {
            // x5內核初始化完成的回调，为true表示x5内核加载成功
            var msg = "初始化成功 $isX5"
            if (!QbSdkHelper.initialized && !isX5) {
                msg = WebView.getCrashExtraMessage(context);
                // 标志重置
                QbSdkHelper.initialized = isX5;
                // 后台进行重新下载
                QbSdkHelper.checkAndDownload(context)
            }
            logError("onViewInitFinished is $isX5 msg:$msg", "QbSdkHelper")
            MobclickAgent.onEvent(
                context, "QbSdk", "onViewInitFinished:$isX5" +
                        ",msg:" + msg +
                        ",uid:" + uid +
                        ",device:" + device +
                        ",time:" + System.currentTimeMillis().formatDateTime()
            )
        } catch (ignored: Throwable) {

        }


    }


}

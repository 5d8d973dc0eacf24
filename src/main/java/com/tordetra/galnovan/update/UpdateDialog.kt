/*
 * Shows an app-update prompt as a dialog-styled activity, driven by the CheckVersionBean it holds.
 * The right button runs a chain of permission checks and then either installs an APK that was
 * already downloaded or binds DownloadService to fetch it. Download progress and failure come back
 * through a callback that conn registers on the bound service, and they update the same button.
 * isBindService and binder record whether a download is running. Cancel, back and onDestroy use
 * that state to unbind, and forced updates hide cancel and ignore back.
 */
package com.tordetra.galnovan.update

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.provider.Settings
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.intent.proxy.annotation.ExtraKey
import app.image.updateUtils
import app.media.picker.lib.tools.StorageUtils
import com.tordetra.galnovan.base.BaseActivity
import com.tordetra.galnovan.base.utils.dpToPxInt
import com.tordetra.galnovan.base.utils.getApplicationInstance
import com.tordetra.galnovan.base.utils.packageName2
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.base.utils.showAppToast as showToastWithOptions
import com.tordetra.galnovan.core.requestInstallAppPermission
import com.tordetra.galnovan.core.requestSdPermission as requestPermissionsOrDialog
import com.tordetra.galnovan.databinding.DialogUpdateVersionBinding
import com.tordetra.galnovan.http.model.CheckVersionBean
import com.tordetra.galnovan.update.service.DownloadService
import com.tordetra.galnovan.R
import java.io.File

class UpdateDialog : BaseActivity<DialogUpdateVersionBinding>() {
    var content: String? = null
    var forceUpdate = false

    /**
     * Starts as an empty bean. updateInfo copies every dialog field from it, and onBackPressed
     * reads forcedUpdating from it directly.
     */
    @ExtraKey("checkVersionBean")
    var checkVersionBean: CheckVersionBean = CheckVersionBean()
    var versionCode: String? = null
    var appVersionName: String? = null
    var url: String? = null
    var binder: DownloadService.DownloadBinder? = null
    /**
     * Set only from bindService's return value. It is cleared whenever an unbind is attempted,
     * even a failing one, so unbindService is not called twice on the same connection.
     */
    private var isBindService = false

    /**
     * Mode 644 leaves the owner read-write and gives group and others read access. The process
     * result is never awaited, and failures are only printed.
     */
    private fun chmod(path: String) {
        val command = "chmod 644 $path"
        try {
            Runtime.getRuntime().exec(command)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns a directory path ending in a separator, for example ".../Download/apk/". Under
     * scoped storage it is app-specific, otherwise it is in the public Downloads folder. A missing
     * directory is created, and an existing one is marked for deletion when the VM exits.
     */
    private fun createCustomCameraOutPath(context: Context): String {
        val mFile: File
        if (StorageUtils.useScopedStorage()) {
            val externalFilesDir =
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            mFile = File(externalFilesDir!!.absolutePath, "apk")
            if (!mFile.exists()) {
                mFile.mkdirs() // 递归创建文件夹
            } else {
                mFile.deleteOnExit()
            }
        } else {
            val registerPath =
                Environment.getExternalStorageDirectory().absolutePath + File.separator +
                        Environment.DIRECTORY_DOWNLOADS + File.separator + "apk"
            mFile = File(registerPath)
            if (!mFile.exists()) {
                mFile.mkdirs() // 递归创建文件夹
            } else {
                mFile.deleteOnExit()
            }
        }
        return mFile.absolutePath + File.separator
    }

    /**
     * True only when PackageManager can parse the file as a package archive. A missing or partial
     * file, or any exception, gives false, which sends startDownloadService to download again.
     */
    private fun getUnInstallApkInfo(apkPath: String): Boolean {
        var result = false
        try {
            val pm: PackageManager = getApplicationInstance().packageManager
            result = (pm.getPackageArchiveInfo(
                apkPath,
                PackageManager.GET_ACTIVITIES
            ) != null) // 判断该路径是否为apk路径
        } catch (e: java.lang.Exception) {
        }
        return result
    }

    /**
     * Binding gives this connection the service's binder, and it then registers the callback that
     * feeds progress and failure into this dialog. A disconnect clears binder, which lets
     * startDownloadService bind again.
     */
    private val conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            binder = service as DownloadService.DownloadBinder
            binder?.getService()?.setCallback(object : DownloadService.DownloadCallback {
                override fun onProgress(progress: Float) {
                    "Apk下载进度：$progress".showToast()
                    updateProgress(progress)
                }

                override fun onFailed() {
                    // Unbind before showing the error so that a retry tap finds isBindService
                    // false and starts a new binding.
                    stopDownloadService()
                    onUpdateError()
                }
            })
        }

        override fun onServiceDisconnected(name: ComponentName) {
            binder = null
        }
    }

    /**
     * Does nothing when not bound. The flag is reset even if unbindService throws.
     */
    internal fun stopDownloadService() {
        try {
            if (isBindService) {
                unbindService(conn)
                isBindService = false
                "取消下载完成！".showToast()
            }
        } catch (e: Throwable) {
            isBindService = false
        }
    }

    private fun updateInfo() {
        // A null context falls back to the version name. Only forcedUpdating == 1 counts as a
        // forced update.
        content = checkVersionBean.context ?: checkVersionBean.versionName
        versionCode = checkVersionBean.versionCode
        appVersionName = checkVersionBean.versionName
        url = checkVersionBean.dowonUrl
        forceUpdate = checkVersionBean.forcedUpdating == 1
        mBinding?.dialogRightBtn?.text = "立即更新"
    }

    /**
     * Any action other than 1 cancels. Both paths first mark the update prompt as dismissed in
     * updateUtils.
     */
    fun call(action: Int) {
        updateUtils.isDismissed = true
        if (action == 1) {
            activity.requestPermissionsOrDialog {
                requestInstallAppPermission(activity) {
                    if (checkDownloadManagerEnable(activity)) {
                        startDownloadService(activity, checkVersionBean)
                    }
                }
            }
        } else {
            stopDownloadService()
        }
    }

    /**
     * Returns true when the system downloads provider is enabled or in its default state. If it is
     * disabled, this opens that provider's settings page and returns false. If the details screen
     * is missing it falls back to the app list. Any other exception also gives false.
     */
    fun checkDownloadManagerEnable(activity: FragmentActivity): Boolean {
        try {
            val state =
                activity.packageManager.getApplicationEnabledSetting("com.android.providers.downloads")
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
            ) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:com.android.providers.downloads")
                try {
                    activity.startActivity(intent)
                } catch (exc: ActivityNotFoundException) {
                    exc.printStackTrace()
                    activity.startActivity(Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS))
                }
                return false // 未开启
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onBackPressed() {
        // A forced update swallows back presses, so the dialog cannot be left this way.
        if (checkVersionBean.forcedUpdating == 1) {

        } else {
            updateUtils.isDismissed = true
            super.onBackPressed()
        }
    }

    /**
     * Re-enables both buttons so the user can retry or cancel. It then opens a web page through
     * ACTION_VIEW, with a different address when the package name contains "dev".
     */
    fun onUpdateError() {
        mBinding?.let {
            it.dialogRightBtn.text = "下载失败"
            it.dialogRightBtn.isEnabled = true
            it.dialogCancelBtn.isEnabled = true
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            var uri = Uri.parse("https://www.pgyer.com/YOUR_APP_ID");
            val packageName = application.packageName
            if (packageName.contains("dev")) {
                uri = Uri.parse("https://www.pgyer.com/YOUR_DEV_APP_ID");
            }
            "update==$uri".showToast()
            intent.data = uri
            startActivity(intent)
        }
    }

    fun startDownLoad() {
        mBinding?.let {
            // Disabled so repeated taps cannot start a second binding while the download runs.
            it.dialogRightBtn.isEnabled = false
            it.dialogRightBtn.text = "下载中0%..."
        }
    }

    fun startDownloadService(
        activity: FragmentActivity,
        model: CheckVersionBean
    ) {
        // The final path is the directory plus "<app_name>_<versionName>.apk". Because the name
        // depends on the version, an older download is never mistaken for this one.
        val apkPath = createCustomCameraOutPath(this)
        val apkName = "${getStringById(R.string.app_name)}_${model.versionName}.apk"
        if (getUnInstallApkInfo(apkPath + apkName)) { //判断安装包是否已经下载,已经下载则开启安装
            update(activity, apkPath + apkName)
        } else if (!isBindService || binder == null) { //判断下载服务没有开启
            startDownLoad()
            val intent = Intent(this, DownloadService::class.java)
            intent.putExtra("download_url", model.dowonUrl)
            intent.putExtra("bundle_key_apk_path", apkPath)
            intent.putExtra("download_save_name", apkName)
            isBindService = bindService(intent, conn, Context.BIND_AUTO_CREATE)
        }
    }

    fun update(activity: Context, filePath: String) {
        try {
            val apkfile = File(filePath)
            val authority = packageName2 + ".fileProvider"
            val intent = Intent(Intent.ACTION_VIEW)
            if (apkfile.exists()) {
                chmod(apkfile.absolutePath)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setDataAndType(
                        FileProvider.getUriForFile(activity, authority, apkfile),
                        "application/vnd.android.package-archive"
                    )
                } else {
                    intent.setDataAndType(
                        Uri.fromFile(apkfile),
                        "application/vnd.android.package-archive"
                    )
                }
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                activity.startActivity(intent)
            } else {
                "安装失败,安装文件未找到".showToastWithOptions()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * progress is a fraction. For example 0.437 becomes 43 after truncation and shows "下载中43%...".
     * Only exactly 100 marks completion and re-enables both buttons. The 0 case sets the same text
     * as the else branch.
     */
    fun updateProgress(progress: Float) {
        logError("下载进度：$progress", "updateDialog")
        mBinding?.let { binding ->
            val progressInt = (progress * 100).toInt()
            when (progressInt) {
                0 -> {
                    binding.dialogRightBtn.text = "下载中${progressInt}%..."
                }
                100 -> {
                    binding.dialogRightBtn.text = "下载完成"
                    binding.dialogRightBtn.isEnabled = true
                    binding.dialogCancelBtn.isEnabled = true
                }
                else -> {
                    binding.dialogRightBtn.text = "下载中${progressInt}%..."
                }
            }
        }
    }

    override fun onDestroy() {
        // Unbinding here keeps the connection from outliving the activity. The flag is cleared
        // even when unbindService throws.
        if (isBindService) {
            try {
                unbindService(conn)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            isBindService = false
        }
        super.onDestroy()
    }

    override fun DialogUpdateVersionBinding.initBinding(savedInstanceState: Bundle?) {
        val window = window
        // A transparent background lets the layout's own shape show. The width is the screen minus
        // 60dp, for example 1080px − 180px = 900px at density 3.
        window.setBackgroundDrawable(ColorDrawable(0))
        val lp = window.attributes
        lp.width = getScreenWidth().toInt() - dpToPxInt(60f)
        window.attributes = lp
        // Must run before the text fields below, since content, appVersionName and forceUpdate are
        // filled here.
        updateInfo()
        dialogContent.text = content
        tvVersion.text = "" + getStringById(R.string.app_name) + appVersionName + "版"
        if (forceUpdate) {
            dialogCancelBtn.visibility = View.GONE
        } else {
            dialogCancelBtn.visibility = View.VISIBLE
        }
        // call(0) unbinds any running download before the activity finishes.
        dialogCancelBtn.setOnClickListener { v: View? ->
            call(0)
            finish()
        }
        dialogRightBtn.setOnClickListener { v: View? -> call(1) }
    }
}

/*
 * Runs an APK update download through the system DownloadManager and opens the package installer
 * when it completes. Binding supplies the URL, file name and folder, and startDownload either
 * enqueues a new request or reuses a download id kept in MMKV across sessions. Progress is polled
 * once a second on the main looper: queryProgress reads the download row and posts a message, and
 * the handler reports progress, reacts to failed or paused states and schedules the next poll. A
 * registered receiver catches the completion broadcast for the matching id, stops polling and
 * launches the installer. Failures reach the bound client through DownloadCallback, and a startup
 * failure that happens before any callback exists is held until setCallback.
 */
package com.tordetra.galnovan.update.service

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message

import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.logInfo
import com.tencent.mmkv.MMKV

import java.io.File
import java.util.concurrent.ScheduledExecutorService

class DownloadService : Service() {

    companion object {
        private val TAG = DownloadService::class.java.simpleName
    }

    private var binder: DownloadBinder? = null
    private var downloadManager: DownloadManager? = null
    private var receiver: BroadcastReceiver? = null

    private var executor: ScheduledExecutorService? = null

    private var apkPath: String? = null
    private var downloadUrl: String? = null
    private var saveName: String? = null
    private var callback: DownloadCallback? = null
    /**
     * Set when startDownload fails while no callback is registered, so that setCallback can
     * deliver the missed failure later.
     */
    private var failurePending = false

    /**
     * -1 means nothing is enqueued; the value is mirrored under the "downLoadId" key in MMKV so a
     * later session can pick the download up again.
     */
    private var downloadId: Long = -1

    private val kv = MMKV.defaultMMKV()
    /**
     * Messages with what 1 come from queryProgress: arg1 is bytes downloaded, arg2 is total bytes
     * and obj is the DownloadManager status.
     */
    private var handler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (callback == null) return
            if (1 == msg.what) {
                // The total is -1 until it is known, and arg2 > 0 also guards the division; for
                // example, 512 of 2048 bytes reports 0.25.
                if (msg.arg1 >= 0 && msg.arg2 > 0) {
                    callback!!.onProgress(msg.arg1.toFloat() / msg.arg2)
                }
                val status = msg.obj
                if (status is Int) {
                    if (status == DownloadManager.STATUS_FAILED) {
                        // release removes every pending poll, and the return below skips
                        // rescheduling, so polling ends after a failure.
                        release()
                        downloadManager?.remove(downloadId)
                        callback?.onFailed()
                        return
                    } else if (msg.obj as Int == DownloadManager.STATUS_PAUSED) {
                        // 暂停时尝试恢复下载
                        runCatching {
                            val values = ContentValues().apply {
                                put("control", 0)
                                put("status", 1)
                            }
                            // The row is addressed by download id in the system downloads
                            // provider; if the write throws, a failure is reported but polling
                            // still continues.
                            contentResolver.update(
                                Uri.parse("content://downloads/my_downloads"),
                                values,
                                "_id=?",
                                arrayOf(downloadId.toString())
                            )
                        }.onFailure {
                            callback?.onFailed()
                        }
                    }
                }
                // Each handled message schedules exactly one further query a second later, so
                // polling keeps going until release or cancelPoll removes it.
                postDelayed(pollRunnable, 1000)
            }
        }
    }

    private val pollRunnable: Runnable = Runnable {
        queryProgress()
    }

    /**
     * onCreate has already built the binder by the time this runs; the extras must be read before
     * startDownload because it uses apkPath and saveName.
     */
    override fun onBind(intent: Intent): IBinder? {
        downloadUrl = intent.getStringExtra("download_url")
        saveName = intent.getStringExtra("download_save_name")
        saveName = intent.getStringExtra("download_save_name")
        apkPath = intent.getStringExtra("bundle_key_apk_path")
        logInfo("Apk下载路径传递成功downloadUrl：${downloadUrl}")
        logInfo("Apk下载路径传递成功downSaveName：${saveName}")
        logInfo("Apk下载路径传递成功apkUri：${apkPath}")
        startDownload(downloadUrl)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        binder = DownloadBinder()
        downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name, created at minimum importance.
            val serviceChannel = NotificationChannel(
                packageName, "版本更新", NotificationManager.IMPORTANCE_MIN
            )
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(serviceChannel)
        }
        // The receiver stays registered for the whole service lifetime and is removed in
        // onDestroy.
        registerDownloadReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterDownloadReceiver()
        cancelPoll()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Unbinding only stops polling; DownloadManager keeps the download itself running.
        release()
        return super.onUnbind(intent)
    }

    /**
     * 资源释放
     */
    fun release() {
        if (executor != null && !executor!!.isShutdown) {
            executor!!.shutdown()
        }
        // A null token removes every pending message and runnable, including pollRunnable.
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * 开始DownloadManager的下载进程
     *
     * @param urlApk APk网络地址
     */
    fun startDownload(urlApk: String?) {

        runCatching {
            // Restores an id saved by an earlier session, falling back to the current field.
            downloadId = kv.decodeLong("downLoadId", downloadId)

            if (downloadId == -1L) {

                // Clears the destination folder and everything in it before a fresh download; a
                // missing apkPath throws here and is reported through onFailure.
                File(apkPath!!).deleteRecursively()

                val uri = Uri.parse(urlApk)
                val request = DownloadManager.Request(uri).apply {
                    setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setAllowedOverRoaming(true)
                    setVisibleInDownloadsUi(true)
                    setDestinationUri(
                        Uri.withAppendedPath(
                            Uri.fromFile(File(apkPath!!)),
                            saveName
                        )
                    )
                }
                downloadId = downloadManager!!.enqueue(request)
                // The id is persisted before polling starts so that a restart can find the same
                // download.
                kv.encode("downLoadId", downloadId)

                scheduleProgressPoll()


            } else {

                // The stored download has lost its file, so the old entry is dropped, the id is
                // reset in memory and in MMKV, and the recursive call takes the fresh-download
                // branch exactly once.
                if (!File(apkPath, saveName!!).exists()) {
                    downloadManager?.remove(downloadId)

                    downloadId = -1

                    kv.encode("downLoadId", downloadId)

                    startDownload(urlApk)
                } else {
                    val apkUri = downloadManager?.getUriForDownloadedFile(downloadId)
                    // Index 2 is the status; a finished download goes straight to the installer,
                    // while anything else resumes polling.
                    if (queryStatus(downloadId)[2] == DownloadManager.STATUS_SUCCESSFUL && apkUri != null) {
                        installApk(apkUri)
                    } else {
                        scheduleProgressPoll()
                    }
                }
            }
        }.onFailure {
            it.printStackTrace()
            // Any exception above, such as a null path, a bad URL or a DownloadManager error, ends
            // up here.
            failurePending = callback == null
            callback?.onFailed()
        }
    }

    /**
     * 得到的是一个数组：[0]=下载的大小、[1]=总文件的大小、[2]=下载状态
     *
     * @param downloadId 下载ID
     * @return 进度等相关信息
     */
    fun queryStatus(downloadId: Long): IntArray {
        // These are the values when no row matches: sizes of -1 and status 0, which equals no
        // DownloadManager status, so the handler reports no progress and simply polls again.
        var result = intArrayOf(-1, -1, 0)
        val query: DownloadManager.Query = DownloadManager.Query().setFilterById(downloadId)
        var cursor: Cursor? = null
        try {
            cursor = downloadManager!!.query(query)
            if (cursor != null && cursor.moveToFirst()) {
                val bytesIdx = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                val totalIdx = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                val statusIdx = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                result = intArrayOf(
                    cursor.getInt(bytesIdx),
                    cursor.getInt(totalIdx),
                    cursor.getInt(statusIdx)
                )
            }
        } finally {
            cursor?.close()
        }
        return result
    }


    /**
     * 注册广播接收者，监听下载状态
     */
    fun registerDownloadReceiver() {
        val filter = IntentFilter().apply {
            addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        }
        receiver = DownloadReceiver()
        registerReceiver(receiver, filter)
    }

    /**
     * 定时轮询查询进度
     */
    fun scheduleProgressPoll() {
        // Only the first poll is posted here; every later one is posted by the handler.
        handler?.postDelayed(pollRunnable, 1000)
    }

    fun setCallback(callback: DownloadCallback?) {
        this.callback = callback
        // A failure recorded before any callback existed is delivered once, and then the flag is
        // cleared.
        if (callback != null && failurePending) {
            failurePending = false
            callback.onFailed()
        }
    }

    /**
     * 取消注册广播接收者，监听下载状态
     */
    fun unregisterDownloadReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver)
            receiver = null
        }
    }

    fun cancelPoll() {
        handler?.removeCallbacks(pollRunnable)
    }

    fun installApk(apkFile: Uri) {
        // The stored id is cleared before launching the installer, so the next startDownload
        // begins a fresh download.
        kv.encode("downLoadId", -1)
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(apkFile, "application/vnd.android.package-archive")
                // The read grant lets the installer open the content URI, and NEW_TASK is required
                // because the activity is started from a Service context.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }.onFailure {
            callback?.onFailed()
        }
    }

    inner class DownloadBinder : Binder() {
        fun getService(): DownloadService {
            return this@DownloadService
        }
    }

    fun queryProgress() {
        val status: IntArray = queryStatus(downloadId)
        // what 1 selects the handler branch; the status is boxed into obj, which the handler
        // checks with is Int.
        handler!!.sendMessage(handler!!.obtainMessage(1, status[0], status[1], status[2]))
    }

    inner class DownloadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                    val completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    // Ignores completions for other downloads and the -1 default used when the
                    // extra is absent.
                    if (downloadId == completeDownloadId && completeDownloadId != -1L && downloadManager != null) {

                        val apkUri = downloadManager!!.getUriForDownloadedFile(downloadId)

                        // Polling is stopped first, so the handler cannot report again after
                        // completion.
                        release()

                        if (apkUri != null) {
                            logError("广播监听下载完成，APK存储路径为 ：${apkUri.path}", TAG)
                            callback?.onProgress(1.0F)
                            installApk(apkUri)
                        } else {
                            callback?.onFailed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls arrive on the main thread, because both the handler and the dynamically registered
     * receiver run there.
     */
    interface DownloadCallback {
        fun onFailed()
        fun onProgress(progress: Float)
    }
}

/*
 * Connects a WebView file-chooser request to either an in-app picker dialog (gallery or camera) or
 * the system content picker, then hands the picked URIs back to the page and logs each outcome to
 * StatisticsLogger. onShowFileChooser stores the page's callback and picks a route from the
 * accepted types. The dialog leads to selectImage or takePhone, and other types lead to
 * openFileActivity, each behind a permission request. The picker's result comes back through
 * onActivityResult, which routes by request code to sendResults or sendResult. Those two deliver
 * to the stored callback and then clear it, so onShowFileChooser must run before a result can
 * reach the page.
 */
package com.tordetra.galnovan.web.utils.plugins

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback

import com.tordetra.galnovan.base.utils.logDebug
import com.tordetra.galnovan.core.requestPhotoPermission
import com.tordetra.galnovan.core.requestSdPermission
import com.tordetra.galnovan.dialog.UDialog
import com.tordetra.galnovan.web.utils.WebScriptBridge
import com.luck.picture.lib.entity.LocalMedia

import app.core.statistics.StatisticsLogger
import app.image.ImageLoader2
import app.webview.bridge.WebActivityHandler
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

class OpenFileChooserBridge(webScriptBridge: WebScriptBridge) : WebActivityHandler {

    // Messages from the page are not handled by this bridge.
    override fun onJsMessage(data: String) {

    }

    /**
     * The fragment is used for permission requests, for starting pickers for a result, as the
     * dialog's fragment manager and for the page URL written to the statistics log.
     */
    private val webFragment = webScriptBridge.fragment

    /**
     * The two request codes differ so onActivityResult can tell a picker result from a
     * content-picker result.
     */
    private val imageRequestCode = 135

    private val fileRequestCode = 136

    /**
     * Set by onShowFileChooser and answered at most once. It is cleared after every delivery or
     * refusal.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Single-URI callback. It is answered only when filePathCallback is null.
     */
    private var fileCallback: ValueCallback<Uri?>? = null

    /**
     * Non-null while the picture dialog is open. showSelectPicDialog uses it to avoid opening a
     * second dialog.
     */
    private var dialog: UDialog.SelectPicDialog? = null

    /**
     * A cancelled result or a missing intent is reported to the page as null through sendResults.
     * An OK result with an unknown request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when {
            resultCode == Activity.RESULT_OK && intent != null -> {
                when (requestCode) {
                    imageRequestCode -> {
                        val result = PictureSelector.obtainMultipleResult(intent)

                        // An empty selection returns here without answering, so the stored
                        // callback stays set.
                        if (result == null || result.isEmpty()) return
                        sendResults(result)
                    }

                    fileRequestCode -> {
                        logDebug(intent.toString())

                        resolveFilePath(intent)?.let {
                            sendResult(Uri.parse("file:///$it"))
                        } ?: sendResult(intent.data)
                    }
                }
            }

            else -> sendResults(null)
        }
    }

    override fun onShowFileChooser(
        callback: ValueCallback<Array<Uri>>?,
        acceptTypes: Array<out String>?
    ) {
        this.filePathCallback = callback

        when {
            acceptTypes?.any { it.contains("image") } == true -> {
                showSelectPicDialog(PictureMimeType.ofImage())
            }

            acceptTypes?.any { it.contains("video") } == true -> {
                showSelectPicDialog(PictureMimeType.ofVideo())
            }

            acceptTypes?.any { it.contains("pdf") } == true -> {
                openFileActivity("application/pdf")
            }

            !acceptTypes.isNullOrEmpty() ->{
                openFileActivity(acceptTypes[0]);
            }

            else -> openFileActivity("*/*")
        }
    }

    // Looks up the file system path of the picked content; null when it cannot be resolved.
    private fun resolveFilePath(data: Intent): String? {
        // Without a data URI there is nothing to resolve.
        val uri = data.data ?: return null

        // Any exception, such as a detached fragment or a missing DATA column, turns into null
        // through getOrNull.
        return runCatching {
            val contentResolver = webFragment.requireActivity().contentResolver
            val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)

            // When the resolver returns no cursor, the URI's own path is used.
            if (cursor == null) return uri.path

            val result = cursor.use {
                if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                } else {
                    null
                }
            }

            cursor.close()
            result
        }.getOrNull()
    }

    /**
     * A null URI is reported as null to both callbacks. Otherwise the array callback gets a
     * one-element array, and only when it is absent does the single-URI callback get the URI.
     * runCatching keeps a failing callback or log call from reaching the caller.
     */
    private fun sendResult(uri: Uri?) {
        if (uri == null) {
            runCatching {
                filePathCallback?.onReceiveValue(null)
                fileCallback?.onReceiveValue(null)

                webFragment.mBinding?.let { binding ->
                    StatisticsLogger.log(
                        "eventStatistical",
                        "page:${binding.webView.url}:onReceiveValue==null"
                    )
                }
            }
        } else {
            filePathCallback?.let {
                runCatching {
                    val results = arrayOf(uri)
                    it.onReceiveValue(results)

                    webFragment.mBinding?.let { binding ->
                        StatisticsLogger.log(
                            "eventStatistical",
                            "page:${binding.webView.url}:onReceiveValue${results.joinToString("-")}"
                        )
                    }
                }
            } ?: fileCallback?.let {
                runCatching {
                    it.onReceiveValue(uri)

                    webFragment.mBinding?.let { binding ->
                        StatisticsLogger.log(
                            "eventStatistical",
                            "page:${binding.webView.url}:onReceiveValue$uri"
                        )
                    }
                }
            }
        }

        // Both callbacks are cleared whatever happened above, so a later result cannot reach a
        // request that has already been answered.
        filePathCallback = null
        fileCallback = null
    }

    /**
     * Works like sendResult but for the picker's list. With two items, the array callback gets two
     * URIs, while the single-URI callback gets only the first, or null for an empty list.
     */
    private fun sendResults(list: MutableList<LocalMedia>?) {
        if (list == null) {
            runCatching {
                filePathCallback?.onReceiveValue(null)
                fileCallback?.onReceiveValue(null)

                webFragment.mBinding?.let { binding ->
                    StatisticsLogger.log(
                        "eventStatistical",
                        "page:${binding.webView.url}:onReceiveValue==null"
                    )
                }
            }
        } else {
            filePathCallback?.let {
                runCatching {
                    // Every picked item becomes a file URI built from its compressPath, or from
                    // its realPath when it was not compressed.
                    val results = list.map {
                        Uri.parse("file:///${it.compressPath ?: it.realPath}")
                    }.toTypedArray()

                    it.onReceiveValue(results)

                    webFragment.mBinding?.let { binding ->
                        StatisticsLogger.log(
                            "eventStatistical",
                            "page:${binding.webView.url}:onReceiveValue${results.joinToString("-")}"
                        )
                    }
                }
            } ?: fileCallback?.let {
                runCatching {
                    val results = list.map {
                        Uri.parse("file:///${it.compressPath ?: it.realPath}")
                    }.firstOrNull()

                    it.onReceiveValue(results)

                    webFragment.mBinding?.let { binding ->
                        StatisticsLogger.log(
                            "eventStatistical",
                            "page:${binding.webView.url}:onReceiveValue$results"
                        )
                    }
                }
            }
        }

        filePathCallback = null
        fileCallback = null
    }

    /**
     * The first two lambdas clear dialog and start the gallery or the camera. The third answers
     * null to whichever callback is pending and clears dialog.
     */
    private fun showSelectPicDialog(type: Int) {
        if (dialog != null) return

        dialog = UDialog.SelectPicDialog(
            {
                dialog = null
                selectImage(type)
            },
            {
                dialog = null
                takePhone()
            }) {
            filePathCallback?.let {
                it.onReceiveValue(null)
                filePathCallback = null

                dialog = null
            }

            fileCallback?.let {
                it.onReceiveValue(null)
                fileCallback = null

                dialog = null
            }
        }.also {
            it.show(webFragment.childFragmentManager)
        }
    }

    /**
     * The first block of requestSdPermission answers null and clears state. The trailing block
     * launches the content picker for fileRequestCode.
     */
    private fun openFileActivity(acceptType: String) {
        requestSdPermission(webFragment,{
            filePathCallback?.let {
                it.onReceiveValue(null)
                filePathCallback = null

                dialog = null
            }

            fileCallback?.let {
                it.onReceiveValue(null)
                fileCallback = null

                dialog = null
            }
        }){
            Intent(Intent.ACTION_GET_CONTENT).apply {
                // CATEGORY_OPENABLE limits results to URIs that can be opened as streams.
                addCategory(Intent.CATEGORY_OPENABLE)

                // Inside apply, type is the Intent's MIME type. The PDF route, for example, sets
                // "application/pdf".
                type = acceptType
            }.also { webFragment.startActivityForResult(it, fileRequestCode) }
        }
    }

    /**
     * The picker allows one item with direct return, includes a camera tile and compresses the
     * image. Compression is why sendResults reads compressPath before realPath.
     */
    private fun selectImage(chooseMode: Int) {
        requestPhotoPermission(webFragment, {
            filePathCallback?.let {
                it.onReceiveValue(null)
                filePathCallback = null

                dialog = null
            }

            fileCallback?.let {
                it.onReceiveValue(null)
                fileCallback = null

                dialog = null
            }
        }) {
            PictureSelector.create(webFragment)
                .openGallery(chooseMode)
                .imageEngine(ImageLoader2.instance)
                .maxSelectNum(1)
                .isSingleDirectReturn(true)
                .isCamera(true)
                .imageSpanCount(4)
                .isGif(false)
                .isPreviewImage(true)
                .isEnableCrop(false)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .isCompress(true)
                .isPreviewVideo(false)
                .isAndroidQTransform(false)
                .isOpenClickSound(false)
                .isEnablePreviewAudio(true)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(imageRequestCode)

            // Logged once the picker has been launched, not once it returns.
            webFragment.mBinding?.let { binding ->
                StatisticsLogger.log("eventStatistical", "page:${binding.webView.url}:selectImage")
            }
        }
    }

    /**
     * The camera result uses imageRequestCode, so onActivityResult handles it through the same
     * sendResults path as the gallery.
     */
    private fun takePhone() {
        requestPhotoPermission(webFragment, {
            filePathCallback?.let {
                it.onReceiveValue(null)
                filePathCallback = null

                dialog = null
            }

            fileCallback?.let {
                it.onReceiveValue(null)
                fileCallback = null

                dialog = null
            }
        }) {
            PictureSelector.create(webFragment)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(ImageLoader2.instance)
                .maxSelectNum(1)
                .isQuickCapture(false)
                .setButtonFeatures(257)
                .isSingleDirectReturn(true)
                .isGif(false)
                .isEnableCrop(false)
                .isDragFrame(true)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .isPreviewVideo(false)
                .isAndroidQTransform(false)
                .isOpenClickSound(false)
                .isEnablePreviewAudio(true)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(imageRequestCode)
            webFragment.mBinding?.let { binding ->
                StatisticsLogger.log("eventStatistical", "page:${binding.webView.url}:takePhone")
            }
        }
    }
}

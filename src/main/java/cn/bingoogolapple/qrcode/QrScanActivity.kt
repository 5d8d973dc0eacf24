/*
 * Runs a scan screen that reads a code from the live camera view or from one picked gallery image,
 * and returns the text to the caller under EXTRA_RESULT_CONTENT. The `type` extra set to 1
 * switches everything to barcode mode: the scanner style, cropping of the picked image, and a
 * digits-only check on results. The camera follows onStart, onStop and onDestroy, and the view
 * reports back through the Delegate callbacks registered in initListener. A gallery pick returns
 * through onActivityResult, and its file path goes to scanImageLib for decoding.
 */
package cn.bingoogolapple.qrcode

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import app.intent.proxy.annotation.ExtraKey
import app.base.page.PageDelegate
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.core.databinding.ActivityQrScanBinding
import com.tordetra.galnovan.base.BaseActivity
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.showToast
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import app.image.glide.GlideImageLoader

class QrScanActivity : BaseActivity<ActivityQrScanBinding>(), QRCodeView.Delegate {

    /**
     * Filled from the launching Intent's "type" extra; 1 selects barcode mode, and any other value
     * keeps QR mode.
     */
    @ExtraKey("type")
    var type = 0

    companion object {
        /**
         * Request code that selectImage passes to forResult and onActivityResult matches to
         * recognise the gallery result.
         */
        const val PICK_TACK_PHOTO = 135
        const val EXTRA_RESULT_CONTENT = "EXTRA_RESULT_CONTENT"
    }

    /**
     * 选择相册
     */
    fun selectImage() {
        // 进入相册
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideImageLoader.get())
            .maxSelectNum(1)
            .isSingleDirectReturn(true)
            .isCamera(false)
            .imageSpanCount(4)
            .isGif(false)
            .isPreviewImage(true)
            .isEnableCrop(type == 1)
            .withAspectRatio(1, 1)
            .freeStyleCropEnabled(true)
            .isCompress(false)
            .isPreviewVideo(false)
            .isAndroidQTransform(false)
            .isOpenClickSound(false)
            .isEnablePreviewAudio(true)
            .isAutomaticTitleRecyclerTop(true)
        .forResult(PICK_TACK_PHOTO)
    }

    /**
     * 扫码震动
     */
    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }

    /**
     * Ignores cancelled results and other request codes. runCatching swallows any failure while
     * reading the pick, so nothing is decoded and the screen stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PICK_TACK_PHOTO -> {
                    data?.let {
                        PictureSelector.obtainMultipleResult(it)?.let { selectList: MutableList<LocalMedia> ->
                            runCatching {
                                if (selectList.isNotEmpty()) {
                                    val media = selectList[0]
                                    // If the picker gave a zero width or height, the real size is
                                    // read from the file and written back onto the media item.
                                    if (media.width.let { w -> w == 0 || media.height == 0 }) {
                                        if (PictureMimeType.isHasImage(media.mimeType)) {
                                            val imageWidth: Int
                                            val imageHeight: Int
                                            val size = MediaUtils.getImageSize(media.path)
                                            imageWidth = size.width
                                            imageHeight = size.height
                                            media.width = imageWidth
                                            media.height = imageHeight
                                        }
                                    }
                                    // Must match isEnableCrop(type == 1) in selectImage; the
                                    // cropped file exists only when cropping was on.
                                    val mPath: String = if (type == 1) media.cutPath else media.realPath
                                    scanImageLib(mPath)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A null binding skips the step. Any camera failure is swallowed so the activity lifecycle
        // can still go on.
        mBinding?.let { binding ->
            runCatching {
                binding.zxingview.startCamera()
                binding.zxingview.startSpotAndShowRect()
            }
        }
    }

    override fun onStop() {
        // The camera is released before super.onStop, so the view does not hold it while the
        // screen is hidden.
        mBinding?.let { binding ->
            runCatching {
                binding.zxingview.stopCamera()
            }
        }
        super.onStop()
    }

    override fun onDestroy() {
        mBinding?.let { binding ->
            runCatching {
                binding.zxingview.onDestroy()
            }
        }
        super.onDestroy()
    }

    /**
     * The hint is added only once. It is removed by cutting the tip at the hint's start, so any
     * text after it is lost too. For example, "Align code" plus the hint becomes "Align code"
     * again.
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        mBinding?.let { binding ->
            runCatching {
                val tipText = binding.zxingview.getScanBoxView().getTipText() ?: ""
                if (isDark) {
                    if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                        binding.zxingview.getScanBoxView().setTipText(tipText + "\n环境过暗，请打开闪光灯")
                    }
                } else {
                    if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                        val tip = tipText.substring(0, tipText.indexOf("\n环境过暗，请打开闪光灯"))
                        binding.zxingview.getScanBoxView().setTipText(tip)
                    }
                }
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        showToast("打开相机出错")
    }

    /**
     * The device vibrates on every callback, even an empty one.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        vibrate()
        if (TextUtils.isEmpty(result)) {
            // “请将二维码或条形码对准扫码框“
            showToast("请将二维码或条形码对准扫码框")
        } else {
            if (type == 1) {
                // In barcode mode only all-digit text is accepted. For example, "6901234567892"
                // passes, but "AB12" shows a toast and the activity stays open.
                if (result == null || !result.matches(Regex("[0-9]+"))) {
                    showToast("请检查是否为条形码")
                    return
                }
            }
            // Recognition is stopped before the result is returned, so a later decode cannot fire
            // again while the screen finishes.
            mBinding?.let { binding ->
                runCatching {
                    binding.zxingview.stopSpot()
                }
            }
            val intent = Intent()
            intent.putExtra(EXTRA_RESULT_CONTENT, result)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    fun scanImageLib(path: String) {
        // The file at this path is decoded by the scanner view, and nothing happens if the binding
        // is null.
        mBinding?.zxingview?.decodeQRCode(path)
    }

    /**
     * 优化打开相册快速连续点击的异常，通过延迟500毫秒后恢复单击事件，避免多次打开相册情况
     */
    class PhotoClickListener(private val task: Runnable, private val view: View, private val activity: QrScanActivity) : View.OnClickListener {
        /**
         * The onClick parameter shadows the constructor's view. The lock is set first, and a new
         * HandlerThread runs the reset task 500 ms later, then quits. Any click in that window
         * does nothing, so the gallery opens at most once per window.
         */
        override fun onClick(view: View) {
            if (!isClickLocked) {
                // 设置不可点击点击锁
                isClickLocked = true
                val thread = HandlerThread("doClick")
                thread.start()
                val handler = Handler(thread.looper)
                // 延迟指定时间后恢复可点击点击锁
                handler.postDelayed({
                    task.run()
                    thread.quit()
                }, 500L)
                try {
                    // 打开相册
                    activity.selectImage()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 恢复点击点击锁
     */
    class ResetClickTask : Runnable {
        /**
         * Clears the shared lock so the next photo click can open the gallery again.
         */
        override fun run() {
            isClickLocked = false
        }

        companion object {
            /**
             * A single shared instance that PhotoClickListener receives as its reset task.
             */
            @JvmField
            val RESET_TASK = ResetClickTask()
        }
    }

    /**
     * Switches the scanner view to its barcode style when type is 1, matching the digits-only
     * check in onScanQRCodeSuccess.
     */
    override fun ActivityQrScanBinding.initBinding(savedInstanceState: Bundle?) {
        if (type == 1) {
            zxingview.changeToScanBarcodeStyle()
        }
    }

    override fun ActivityQrScanBinding.initPage(layout: PageDelegate<ActivityQrScanBinding>) {
        layout.titleBar { setTitle("扫一扫") }
    }

    override fun ActivityQrScanBinding.initListener() {
        // Registers this activity so it receives the scan, camera-error and brightness callbacks.
        zxingview.setDelegate(this@QrScanActivity)
        ivPhoto.setOnClickListener(PhotoClickListener(ResetClickTask.RESET_TASK, ivPhoto, this@QrScanActivity))
    }
}

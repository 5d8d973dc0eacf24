/*
 * Scan screen built around zxingview, configured by a JSON list of QrParamBean passed in the
 * params extra. Each bean becomes a tab, and the selected bean (defaultZxingBean) picks the mode:
 * barcode, QRcode or photograph. Results leave through setResult with EXTRA_RESULT_CONTENT and
 * EXTRA_RESULT_TYPE, then finish. Live scans arrive in onScanQRCodeSuccess. Gallery picks return
 * under PICK_TACK_PHOTO and are either returned directly (photograph) or decoded. Shutter photos
 * go through PictureSavingCallback and processImage to the crop screen, whose output returns under
 * request code 69.
 */
package cn.bingoogolapple.qrcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.core.databinding.ActivityQrV2ScanBinding
import com.tordetra.galnovan.base.BaseActivity
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.base.view.smarttablayout.SmartTabLayout
import com.luck.picture.lib.config.PictureSelectionConfig
import app.intent.proxy.annotation.ExtraKey
import com.google.gson.Gson
import com.luck.picture.lib.tools.DateUtils
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.tools.PictureFileUtils
import com.luck.picture.lib.PictureSelector
import java.io.File
import scan.zxing.param.QrParamBean
import scan.zxing.param.QrParamData
import app.image.glide.GlideImageLoader

class QrV2ScanActivity : BaseActivity<ActivityQrV2ScanBinding>(), QRCodeView.Delegate {
    /**
     * Currently selected bean; null until initBinding or a tab click sets it, in which case every
     * ?. read falls back to its default.
     */
    var defaultZxingBean: QrParamBean? = null
    /**
     * Flashlight state as tracked by LightClickListener, which is the only writer shown.
     */
    var isOpenLight: Boolean = false
        internal set
    /**
     * JSON text of a QrParamData; when null, initBinding sets up no tabs and no mode.
     */
    @ExtraKey("params")
    var params: String? = null
    /**
     * Index of the tab selected when the screen opens; 0 if no bean qualifies.
     */
    var position: Int = 0
    private var zxingParamList: List<QrParamBean>? = null
    /**
     * One title per bean, in the same order as zxingParamList, so a tab index maps straight to a
     * bean.
     */
    var titles: MutableList<String> = ArrayList()
    /**
     * PictureSavingCallback writes chooseMode and cameraPath into this config before building the
     * camera file.
     */
    val config: PictureSelectionConfig = PictureSelectionConfig.getInstance()

    /** Opens the crop screen for the given image uri. */
    fun processImage(path: String) {
        // Crop output is a fresh png in the disk cache dir, named via getCreateFileName with the
        // IMG_CROP_ prefix.
        val cropDir = PictureFileUtils.getDiskCacheDir(activity.applicationContext)
        val file = File(cropDir, DateUtils.getCreateFileName("IMG_CROP_") + ".png")
        val options = com.luck.picture.lib.manager.UCropManager.basicOptions(activity)
        // Ratio parts default to 1 when the bean or value is null, e.g. cropRatioX 4 with
        // cropRatioY null gives 4:1.
        val ratioX = (defaultZxingBean?.cropRatioX ?: 1).toFloat()
        options.withAspectRatio(ratioX, (defaultZxingBean?.cropRatioY ?: 1).toFloat())
        options.setShowCropGrid(true)
        options.setDragFrameEnabled(true)
        options.setFreeStyleCropEnabled(true)
        // UCrop reports back through onActivityResult, where request code 69 returns the cropped
        // path.
        com.yalantis.ucrop.UCrop.of(Uri.parse(path), Uri.fromFile(file)).withOptions(options).startAnimationActivity(activity, PictureSelectionConfig.windowAnimationStyle.activityCropEnterAnimation)
    }

    /** Opens the picture selector for a single image. */
    fun selectImage() {
        // Gallery only (no camera tile, no gif), four columns, at most one image, returning
        // directly on a single pick.
        val model = PictureSelector.create(this).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage()).imageEngine(GlideImageLoader.get()).maxSelectNum(1).isSingleDirectReturn(true).isCamera(false).imageSpanCount(4).isGif(false).isPreviewImage(true)
        // Cropping in the picker is enabled only when the bean's isEditable is true.
        val cropModel = model.isEnableCrop(defaultZxingBean?.isEditable == true)
        // A fixed ratio is set only when isFixedRatio is true; each missing part defaults to 1.
        if (defaultZxingBean?.isFixedRatio == true) {
            cropModel.withAspectRatio(defaultZxingBean?.cropRatioX ?: 1, defaultZxingBean?.cropRatioY ?: 1)
        }
        // The pick comes back to onActivityResult under PICK_TACK_PHOTO.
        cropModel.hideBottomControls(false).freeStyleCropEnabled(true).isCompress(false).isPreviewVideo(false).isAndroidQTransform(false).isOpenClickSound(false).isEnablePreviewAudio(true).isAutomaticTitleRecyclerTop(true).forResult(PICK_TACK_PHOTO)
    }

    private fun singleCropHandleResult(intent: Intent): String? {
        // Returns null when UCrop put no output uri in the intent; that null is then stored as the
        // result content.
        val uri = com.yalantis.ucrop.UCrop.getOutput(intent) ?: return null
        return uri.path
    }

    /** Applies the scan mode of the current bean to the views. */
    private fun switch(binding: ActivityQrV2ScanBinding) {
        // A null or unrecognised type changes no scan mode, but the text and visibility updates
        // below still run.
        when (defaultZxingBean?.type) {
            "barcode" -> {
                binding.zxingview.changeToScanBarcodeStyle()
                binding.zxingview.startSpotAndShowRect()
            }
            "photograph" -> binding.zxingview.stopSpotAndHiddenRect()
            "QRcode" -> {
                binding.zxingview.changeToScanQRCodeStyle()
                binding.zxingview.startSpotAndShowRect()
            }
        }
        binding.tvBottomMiddle.text = defaultZxingBean?.bottomText
        binding.tvBottomMiddle.visibility =
            if (defaultZxingBean?.type == "photograph") View.VISIBLE else View.GONE
        binding.ivTakePhoto.visibility =
            if (defaultZxingBean?.type == "photograph") View.VISIBLE else View.GONE
        // The gallery button and its label are shown only when isShowPhoto is true.
        binding.ivPhoto.visibility = if (defaultZxingBean?.isShowPhoto == true) View.VISIBLE else View.GONE
        binding.ivPhotoName.visibility = if (defaultZxingBean?.isShowPhoto == true) View.VISIBLE else View.GONE
    }

    private fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200L)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results or results without data are ignored, leaving the screen open.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // 69: result of the crop screen
            if (requestCode == 69) {
                val result = Intent()
                result.putExtra(EXTRA_RESULT_CONTENT, singleCropHandleResult(data))
                result.putExtra(EXTRA_RESULT_TYPE, defaultZxingBean?.type)
                setResult(Activity.RESULT_OK, result)
                finish()
            } else if (requestCode == PICK_TACK_PHOTO) {
                val list = PictureSelector.obtainMultipleResult(data)
                if (list != null) {
                    // Any failure while handling the pick is swallowed, so the screen stays open
                    // with no result set.
                    runCatching {
                        if (list.isNotEmpty()) {
                            val media = list[0]
                            // Fills in missing dimensions from the file, but only for image mime
                            // types.
                            if ((media.width == 0 || media.height == 0) && com.luck.picture.lib.config.PictureMimeType.isHasImage(media.mimeType)) {
                                val size = MediaUtils.getImageSize(media.path)
                                media.width = size.width
                                media.height = size.height
                            }
                            // Photograph mode returns the picked file path as is; other modes
                            // decode a code from that file.
                            if (defaultZxingBean?.type == "photograph") {
                                val result = Intent()
                                result.putExtra(
                                    EXTRA_RESULT_CONTENT,
                                    if (defaultZxingBean?.isEditable == true) media.cutPath else media.realPath
                                )
                                result.putExtra(EXTRA_RESULT_TYPE, defaultZxingBean?.type)
                                setResult(Activity.RESULT_OK, result)
                                finish()
                            } else {
                                scanImageLib(if (defaultZxingBean?.isEditable == true) media.cutPath else media.realPath)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        mBinding?.apply {
            runCatching {
                // A null tip is treated as empty, so the contains checks below still work.
                val tipText = zxingview.scanBoxView.tipText ?: ""
                if (isDark) {
                    // The contains check appends the fixed hint only once, so repeated dark
                    // callbacks do not stack copies.
                    if (!tipText.contains("\n\u73af\u5883\u8fc7\u6697\uff0c\u8bf7\u6253\u5f00\u95ea\u5149\u706f")) {
                        zxingview.scanBoxView.tipText =
                            tipText + "\n\u73af\u5883\u8fc7\u6697\uff0c\u8bf7\u6253\u5f00\u95ea\u5149\u706f"
                    }
                } else if (tipText.contains("\n\u73af\u5883\u8fc7\u6697\uff0c\u8bf7\u6253\u5f00\u95ea\u5149\u706f")) {
                    // When the scene is bright, the tip is cut at the hint's first occurrence. For
                    // example, tip A becomes A+hint when dark and back to A when bright; any text
                    // after the hint is dropped too.
                    zxingview.scanBoxView.tipText = tipText.substring(
                        0,
                        tipText.indexOf("\n\u73af\u5883\u8fc7\u6697\uff0c\u8bf7\u6253\u5f00\u95ea\u5149\u706f")
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        mBinding?.apply {
            runCatching {
                // Releases the scanner view before the base class tears down.
                zxingview.onDestroy()
            }
        }
        super.onDestroy()
    }

    override fun onScanQRCodeOpenCameraError() {
        showToast("\u6253\u5f00\u76f8\u673a\u51fa\u9519")
    }

    override fun onScanQRCodeSuccess(result: String?) {
        vibrate()
        // In QRcode mode, an empty or null result shows a toast and returns without finishing, so
        // scanning can continue.
        if (defaultZxingBean?.type == "QRcode" && TextUtils.isEmpty(result)) {
            showToast("\u8bf7\u5c06\u4e8c\u7ef4\u7801\u6216\u6761\u5f62\u7801\u5bf9\u51c6\u626b\u7801\u6846")
            return
        }
        // Barcode mode accepts only all-digit text, since matches checks the whole string. For
        // example, 690123 passes, while 69-01 or null fails with a toast.
        if (defaultZxingBean?.type == "barcode" && !(result != null && Regex("[0-9]+").matches(result))) {
            showToast("\u8bf7\u68c0\u67e5\u662f\u5426\u4e3a\u6761\u5f62\u7801")
            return
        }
        mBinding?.apply {
            runCatching {
                // Detection stops before the result is returned, so no further callbacks arrive
                // while finishing.
                zxingview.stopSpot()
            }
        }
        val intent = Intent()
        intent.putExtra(EXTRA_RESULT_CONTENT, result)
        intent.putExtra(EXTRA_RESULT_TYPE, defaultZxingBean?.type)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onStart() {
        super.onStart()
        mBinding?.apply {
            runCatching {
                // The camera is started on every start and paired with stopCamera in onStop.
                zxingview.startCamera()
                // Photograph mode skips startSpotAndShowRect(), matching what switch does for it.
                if (defaultZxingBean?.type != "photograph") {
                    zxingview.startSpotAndShowRect()
                }
            }
        }
    }

    override fun onStop() {
        mBinding?.apply {
            runCatching {
                zxingview.stopCamera()
            }
        }
        super.onStop()
    }

    fun scanImageLib(path: String) {
        // Does nothing if the binding is null.
        mBinding?.zxingview?.decodeQRCode(path)
    }

    override fun ActivityQrV2ScanBinding.initBinding(bundle: Bundle?) {
        if (params != null) {
            // Gson throws on malformed JSON; a null paramList leaves the list empty of beans and
            // tabs with no titles.
            val list = Gson().fromJson(params, QrParamData::class.java).paramList
            zxingParamList = list
            list?.forEachIndexed { index, bean ->
                titles.add(bean.title)
                // A bean is selected if it is marked default, or if it is the only bean. Each
                // match overwrites position and reruns switch, so the last default wins. For
                // example, with beans [A, B*, C*], C at index 2 is selected. With several beans
                // and none marked default, nothing is selected.
                if (!bean.isDefault) {
                    if (zxingParamList!!.size == 1) {
                        position = index
                        defaultZxingBean = bean
                        switch(this@initBinding)
                    }
                } else {
                    position = index
                    defaultZxingBean = bean
                    switch(this@initBinding)
                }
            }
            // Titles are set before the current tab, so position refers to an existing tab.
            tabLayout.setTabTitles(titles)
            tabLayout.setCurrentTab(position)
        }
    }

    override fun ActivityQrV2ScanBinding.initListener() {
        // Scan results, camera errors and brightness changes are delivered to this activity.
        zxingview.setDelegate(this@QrV2ScanActivity)
        // All four listeners share one isClickLocked flag, so a click on any button blocks the
        // others for 500 ms.
        ivPhoto.setOnClickListener(PhotoClickListener(PhotoUnlockRunnable, ivPhoto, this@QrV2ScanActivity))
        icBack.setOnClickListener(BackClickListener(BackUnlockRunnable, icBack, this@QrV2ScanActivity))
        icLight.setOnClickListener(
            LightClickListener(LightUnlockRunnable, icLight, this@QrV2ScanActivity, this@initListener)
        )
        ivTakePhoto.setOnClickListener(
            TakePhotoClickListener(TakePhotoUnlockRunnable, ivTakePhoto, this@initListener, this@QrV2ScanActivity)
        )
        tabLayout.setOnTabClickListener(object : SmartTabLayout.OnTabClickListener {
            override fun onTabClicked(index: Int) {
                // Tab index maps straight to the bean, because titles were built in list order;
                // switch then reapplies the mode.
                defaultZxingBean = zxingParamList?.get(index)
                switch(this@initListener)
            }
        })
    }

    companion object {
        const val EXTRA_RESULT_CONTENT = "EXTRA_RESULT_CONTENT"
        const val EXTRA_RESULT_TYPE = "EXTRA_RESULT_TYPE"
        /**
         * Request code for the gallery pick, distinct from 69 used by the crop screen.
         */
        const val PICK_TACK_PHOTO = 135
    }
}

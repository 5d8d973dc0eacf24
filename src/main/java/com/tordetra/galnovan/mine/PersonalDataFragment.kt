/*
 * Shows the user's profile and lets them replace the avatar. initData fills the fields from
 * queryPersonalInfo. A tap on the avatar opens a gallery-or-camera dialog, and either choice
 * launches PictureSelector with request code PICK_TACK_PHOTO. onActivityResult takes the first
 * returned image and uploads its cropped path through UploadModel. The upHeadImg observer set in
 * initListener then loads the new avatar from SessionInfo.imageHost plus the returned value.
 */
package com.tordetra.galnovan.mine

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.base.page.PageDelegate
import app.core.statistics.StatisticsLogger
import app.image.ImageLoader2
import app.home.loadAvatarUrl
import app.net.SessionInfo
import app.core.common.utils.account.PhoneEncryptor
import coil.imageLoader
import coil.request.ImageRequest
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.utils.dpToPxInt
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.logInfo
import com.tordetra.galnovan.core.requestSdPermission as requestStoragePermission
import com.tordetra.galnovan.databinding.ActivityPersonalDataBinding
import com.tordetra.galnovan.http.upload.UploadModel
import com.tordetra.galnovan.http.user.UserModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.MediaExtraInfo
import com.luck.picture.lib.tools.MediaUtils

/**
 * 类：个人资料
 */
class PersonalDataFragment : BaseFragment<ActivityPersonalDataBinding>() {

    /**
     * ViewModelProvider(this) scopes both models to this fragment, so the upload call and the
     * upHeadImg observer share one UploadModel instance.
     */
    private val uploadService by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(UploadModel::class.java) }

    private val userModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(UserModel::class.java) }

    companion object {
        /**
         * Gallery and camera share this request code, so onActivityResult handles both results the
         * same way.
         */
        const val PICK_TACK_PHOTO = 135
    }

    fun selectImage() {
        // Runs from the requestStoragePermission callback and selects one image. The image is
        // cropped to a square (1:1, target 100 dp per side), with GIFs excluded and no
        // compression.
        requestStoragePermission { PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(ImageLoader2.instance).maxSelectNum(1).isSingleDirectReturn(true).isCamera(true).cropImageWideHigh(dpToPxInt(100f), dpToPxInt(100f)).imageSpanCount(4).isGif(false).isPreviewImage(true).isEnableCrop(true).withAspectRatio(1, 1).freeStyleCropEnabled(true).isCompress(false).isPreviewVideo(false).isAndroidQTransform(false).isOpenClickSound(false).isEnablePreviewAudio(true).isAutomaticTitleRecyclerTop(true).forResult(PICK_TACK_PHOTO) }
    }

    fun takePhone() {
        // Uses the same crop settings and request code as selectImage, but opens the camera
        // directly.
        requestStoragePermission { PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).imageEngine(ImageLoader2.instance).maxSelectNum(1).cropImageWideHigh(dpToPxInt(100f), dpToPxInt(100f)).isQuickCapture(false).setButtonFeatures(257).isSingleDirectReturn(true).isGif(false).isEnableCrop(true).isDragFrame(true).withAspectRatio(1, 1).isCompress(false).isPreviewVideo(false).isAndroidQTransform(false).isOpenClickSound(false).isEnablePreviewAudio(true).isAutomaticTitleRecyclerTop(true).forResult(PICK_TACK_PHOTO) }
    }

    private fun uploadImage(media: LocalMedia) {
        // cutPath is the cropped output, since both pickers enable cropping; the server's answer
        // arrives later through upHeadImg.
        uploadService.uploadHead(media.cutPath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled results, other request codes, a null intent and an empty selection all fall
        // through with nothing done.
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                PICK_TACK_PHOTO -> if (intent != null) {
                    val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(intent)
                    if (!selectList.isNullOrEmpty()) {
                        val result = selectList[0]
                        // If the picker reports a zero width or height for an image, the real size
                        // is read from the file before upload.
                        if ((result.width == 0 || result.height == 0) && PictureMimeType.isHasImage(result.mimeType)) {
                            val imageExtraInfo: MediaExtraInfo = MediaUtils.getImageSize(result.getPath())
                            result.width = imageExtraInfo.getWidth()
                            result.height = imageExtraInfo.getHeight()
                        }
                        uploadImage(result)
                    }
                }
            }
        }
    }

    override fun ActivityPersonalDataBinding.initBinding(savedInstanceState: Bundle?) {
        // Shows the default head drawable until initData loads the stored avatar.
        ivHeader.context.imageLoader.enqueue(ImageRequest.Builder(ivHeader.context).data(R.drawable.ic_defult_head).target(ivHeader).build())
    }

    override fun ActivityPersonalDataBinding.initData() {
        userModel.queryPersonalInfo {
            // A null reply leaves the page as it is.
            it ?: return@queryPersonalInfo
            tvName.text = it.userName
            tvAge.text = it.age.toString()
            // Any gender value other than "M" shows 女.
            tvSex.text = if (it.gender == "M") {
                "男"
            } else {
                "女"
            }
            // 手机号中间四位显示为 ****
            tvPhone.text = PhoneEncryptor.decrypt(it.userPhone)?.replaceRange(3, 7, "****")?.toString()
            // A missing region shows a placeholder instead of an empty field.
            tvRegion.text = it.areaVal ?: "暂无"
            // The avatar URL is SessionInfo.imageHost followed by headImg, built the same way
            // after an upload.
            ivHeader.loadAvatarUrl(SessionInfo.imageHost + it.headImg)
        }
    }

    override fun ActivityPersonalDataBinding.initListener() {
        uploadService.upHeadImg.observe(viewLifecycleOwner) {
            logInfo("upHeadImg$it")
            StatisticsLogger.log("updateHeadImg")
            val mainHandler = Handler(Looper.getMainLooper())
            // The returned path is appended to SessionInfo.imageHost and loaded 200 ms later on
            // the main looper.
            mainHandler.postDelayed({
                ivHeader.loadAvatarUrl(SessionInfo.imageHost + it)
            }, 200)
        }
        // Passing ClickGuardReset means the lock clears 500 ms after each accepted tap, so taps
        // within that window are dropped.
        ivHeader.setOnClickListener(ChoosePhotoClickListener(ClickGuardReset, ivHeader, this@PersonalDataFragment))
    }

    override fun ActivityPersonalDataBinding.initPage(layout: PageDelegate<ActivityPersonalDataBinding>) {
        layout.titleBar {
            // The title text comes from the name_personal_data string resource.
            title = getStringById(R.string.name_personal_data)
        }
    }
}

/*
 * Shares a ShareBean to WeChat or WeChat Moments through the Umeng ShareAction API, or saves its
 * image to the gallery with Glide. startShare first checks that the WeChat client is installed and
 * picks image mode when shareImageUrl is non-empty. It then either acts on bean.type directly or
 * opens the bottom sheet built by showDialog, whose buttons lead to the same share2 and save
 * paths. The dialog field is shared state: showDialog stores it, and both the listener's onStart
 * and the dismiss button close it.
 */
package com.tordetra.galnovan.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.saveBitmapToMediaStore
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.bean.ShareBean
import com.umeng.socialize.ShareAction
import com.umeng.socialize.ShareContent
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ShareDialog(val context: Activity) {

    /**
     * Share mode handed to share2 and showDialog. 1 shares the image alone, and any other value
     * shares a web link. Only startShare sets it.
     */
    private var type = 0
    /**
     * Kept so that the share listener and the dismiss button can close the sheet. It is null until
     * showDialog runs.
     */
    private var dialog: AlertDialog? = null

    /**
     * Scans every installed package on each call and compares its name with the WeChat client's
     * package name.
     */
    fun isWeChatInstalled(activity: Activity): Boolean =
        activity.packageManager.getInstalledPackages(0)
            .any { it.packageName == "com.tencent.mm" }

    private val listener: UMShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {
            // Closes the sheet once a share begins. When the share was started without the sheet,
            // this does nothing.
            dialog?.dismiss()
        }

        override fun onResult(platform: SHARE_MEDIA) {
            Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show()
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            // Appends the throwable's message. If that message is null, Kotlin string
            // concatenation shows the word null.
            Toast.makeText(context, "分享失败" + t.message, Toast.LENGTH_LONG).show()
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            Toast.makeText(context, "取消分享", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * In type 1, this sends only the image at shareImageUrl. Otherwise it sends a web card built
     * from url, title and content, with the app icon as thumbnail. An exception while building or
     * starting the share becomes a toast instead of propagating.
     */
    private fun share2(media: SHARE_MEDIA, bean: ShareBean, type: Int) {
        try {
            val action = ShareAction(context).setPlatform(media)
            if (type == 1) {
                val image = UMImage(context, bean.shareImageUrl)
                val shareContent = ShareContent()
                shareContent.mMedia = image
                action.setShareContent(shareContent)
                action.setCallback(listener).share()
            } else {
                val web = UMWeb(bean.url)
                web.title = bean.title
                val img = UMImage(context, R.mipmap.icon)
                web.setThumb(img)
                web.description = bean.content
                action.withMedia(web)
                action.setCallback(listener).share()
            }

        } catch (e: Exception) {
            showToast("分享失败")
        }
    }

    fun showDialog(bean: ShareBean, type: Int) {
        dialog =
            UDialog.showBottomDialog(context, R.layout.dialog_share) { dialog ->
                val shareToWeChatView = dialog.findViewById<TextView>(R.id.text_wechat)
                val shareToWeChatCircleView = dialog.findViewById<TextView>(R.id.text_circle)
                val dismissView = dialog.findViewById<TextView>(R.id.text_dismiss)
                val saveImageView = dialog.findViewById<TextView>(R.id.text_save_image)
                // The save button is offered only in image mode, and type is 1 only when
                // shareImageUrl was non-empty.
                saveImageView.visibility = if (type == 1) View.VISIBLE else View.GONE
                saveImageView.setOnClickListener {
                    // Loads the bitmap asynchronously. The save and its toast happen only in
                    // onResourceReady, so a failed load shows no message.
                    com.bumptech.glide.Glide.with(context).asBitmap().load(bean.shareImageUrl)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                saveBitmapToMediaStore(context, resource)
                                showToast("图片已存在相册")
                            }
                        })
                }
                shareToWeChatView.setOnClickListener {
                    share2(SHARE_MEDIA.WEIXIN, bean, type)
                }
                shareToWeChatCircleView.setOnClickListener {
                    share2(SHARE_MEDIA.WEIXIN_CIRCLE, bean, type)
                }
                dismissView.setOnClickListener {
                    // Needs the this@ShareDialog qualifier because the lambda parameter, also
                    // named dialog, hides the field.
                    this@ShareDialog.dialog?.dismiss()
                }
            }
    }

    //1   微信      2    微信朋友圈    3    保存
    fun startShare(shareBean: ShareBean) {
        if (!isWeChatInstalled(context)) {
            showToast("请先安装微信客户端")
            return
        }
        if (!shareBean.shareImageUrl.isNullOrEmpty()) {
            type = 1
        }
        // Types "1", "2" and "3" bypass the sheet. For example, type "2" with an image URL shares
        // that image straight to Moments. A null or unlisted type falls through to showDialog.
        if (shareBean.type != null) {
            when (shareBean.type) {
                "1" -> {
                    share2(SHARE_MEDIA.WEIXIN, shareBean, type)
                    return
                }

                "2" -> {
                    share2(SHARE_MEDIA.WEIXIN_CIRCLE, shareBean, type)
                    return
                }

                "3" -> {
                    // Uses the same save path as the sheet's save button.
                    com.bumptech.glide.Glide.with(context).asBitmap().load(shareBean.shareImageUrl)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                saveBitmapToMediaStore(context, resource)
                                showToast("图片已存在相册")
                            }
                        })
                    return
                }

            }
        }
        showDialog(shareBean, type)
    }

}

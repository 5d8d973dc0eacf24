/*
 * Loads images for the picture selector through Glide, implementing its ImageEngine so the library
 * can request plain images, GIFs, folder covers, grid thumbnails and long images. One shared
 * instance is reached through the companion's instance property. Folder covers and long images are
 * decoded as bitmaps and passed to custom targets: RoundedBitmapTarget rounds the corners, and
 * SubsamplingBitmapTarget reports loading state and picks the view that shows the result.
 */
package app.image

import android.content.Context
import android.widget.ImageView
import com.tordetra.galnovan.R
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback

/**
 * 加载图片
 */
class ImageLoader2 : ImageEngine {

    companion object {
        /**
         * Created on first read. The unlocked null check skips the lock once the instance exists,
         * and the second check inside the lock stops two threads that both saw null from each
         * creating an instance.
         */
        var instance: ImageLoader2? = null
            get() {
                if (null == field) {
                    synchronized(ImageLoader2::class.java) {
                        if (null == field) {
                            field = ImageLoader2()
                        }
                    }
                }
                return field
            }
            private set
    }

    fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .asGif()
            .load(url)
            .into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // override(180, 180) combined with sizeMultiplier(0.5f) makes Glide request about 90x90
        // pixels, and the default_avatar placeholder shows until the rounded bitmap arrives.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .centerCrop()
            .sizeMultiplier(0.5f)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.default_avatar)
            )
            .into(RoundedBitmapTarget(imageView, context))
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * Uses the same default_avatar drawable as loadFolderImage, but the result is set on imageView directly,
     * with no rounding.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .apply(RequestOptions().placeholder(R.drawable.default_avatar))
            .into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView,
        callback: OnImageCompleteCallback?
    ) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(
                SubsamplingBitmapTarget(
                    imageView,
                    callback,
                    longImageView
                )
            )
    }
}

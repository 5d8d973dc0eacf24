/*
 * Implements the picture selector's ImageEngine with Glide, one method per kind of view. Plain and
 * GIF loads go straight into an ImageView, and grid and folder thumbnails are cropped to fixed
 * sizes with a placeholder. The preview load hands a Bitmap to LongImageTarget, which chooses
 * between the normal view and the subsampling view, while folder covers go through RoundedTarget.
 * The companion's get() hands out one shared instance.
 */
package app.image.glide

import android.content.Context
import android.widget.ImageView
import androidx.annotation.NonNull
import com.luck.picture.lib.R
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback

/**
 * 设置全局图片加载器
 */
class GlideImageLoader : ImageEngine {
    fun loadAsGifImage(
        @NonNull context: Context,
        @NonNull url: String,
        @NonNull imageView: ImageView
    ) {
        Glide
            .with(context)
            .asGif()
            .load(url)
            .into(imageView)
    }

    /**
     * Decodes as a Bitmap because RoundedTarget accepts bitmaps. The 0.5 size multiplier scales
     * the 180x180 override, so about 90x90 pixels are requested.
     */
    override fun loadFolderImage(
        @NonNull context: Context,
        @NonNull url: String,
        @NonNull imageView: ImageView
    ) {
        Glide
            .with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .centerCrop()
            .sizeMultiplier(0.5f)
            .apply(RequestOptions().placeholder(R.drawable.picture_image_placeholder))
            .into(RoundedTarget(imageView, context))
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide
            .with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * asBitmap is required here because LongImageTarget reads the bitmap's width and height to
     * choose which view shows it.
     */
    override fun loadImage(
        @NonNull context: Context,
        @NonNull url: String,
        @NonNull imageView: ImageView,
        longImageView: SubsamplingScaleImageView,
        callback: OnImageCompleteCallback?
    ) {
        Glide
            .with(context)
            .asBitmap()
            .load(url)
            .into(LongImageTarget(imageView, callback, longImageView))
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide
            .with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .apply(
                RequestOptions()
                    .placeholder(
                        R.drawable.picture_image_placeholder
                    )
            )
            .into(imageView)
    }

    companion object {
        private var instance: GlideImageLoader? = null

        /**
         * Double-checked lazy creation takes the lock only while no instance exists. The second
         * check inside the lock stops two threads that both saw null from creating two loaders.
         */
        fun get(): GlideImageLoader? {
            if (instance == null) {
                synchronized(GlideImageLoader::class.java) {
                    if (instance == null) {
                        instance = GlideImageLoader()
                    }
                }
            }
            return instance
        }
    }
}

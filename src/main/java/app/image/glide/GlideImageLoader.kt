package app.image.glide

import android.content.Context
import android.widget.ImageView
import androidx.annotation.NonNull
import cn.bingoogolapple.qrcode.core.R
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import h.c.a.b_2
import h.c.a.o.e_2
import h.l.a.a.p0.c_2
import h.l.a.a.t0.f_2

/**
 * 设置全局图片加载器
 */
class GlideImageLoader : c_2 {
    override fun a(
        @NonNull context: Context,
        @NonNull url: String,
        @NonNull imageView: ImageView
    ) {
        b_2
            .u(context)
            .m()
            .v0(url)
            .r0(imageView)
    }

    override fun b(
        @NonNull context: Context,
        @NonNull url: String,
        @NonNull imageView: ImageView
    ) {
        // Sends the result to RoundedTarget instead of straight into imageView, so the corners
        // come out rounded.
        b_2
            .u(context)
            .k()
            .v0(url)
            .R(180, 180)
            .d()
            .Z(0.5f)
            .a(e_2().S(R.drawable.picture_image_placeholder))
            .o0(RoundedTarget(imageView, context))
    }

    override fun c(context: Context, url: String, imageView: ImageView) {
        b_2
            .u(context)
            .s(url)
            .r0(imageView)
    }

    override fun d(
        @NonNull context: Context,
        @NonNull url: String,
        @NonNull imageView: ImageView,
        longImageView: SubsamplingScaleImageView,
        callback: f_2?
    ) {
        // LongImageTarget chooses whether the bitmap goes into imageView or longImageView.
        b_2
            .u(context)
            .k()
            .v0(url)
            .o0(LongImageTarget(imageView, callback, longImageView))
    }

    override fun e(context: Context, url: String, imageView: ImageView) {
        b_2
            .u(context)
            .s(url)
            .R(200, 200)
            .d()
            .a(
                e_2()
                    .S(
                        R.drawable.picture_image_placeholder
                    )
            )
            .r0(imageView)
    }

    companion object {
        private var instance: GlideImageLoader? = null

        /**
         * Lazily builds one shared loader. The check inside the lock stops two first calls racing
         * to create two loaders.
         */
        fun get(): GlideImageLoader? {
            if (instance == null) {
                synchronized(GlideImageLoader::class.java) {
                    if (instance == null) {
                        instance = GlideImageLoader()
                    }
                }
            }
            // Non-null after the first call, although the return type allows null.
            return instance
        }
    }
}

package app.image

import android.content.Context
import android.widget.ImageView
import com.tordetra.galnovan.R
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import h.c.a.b_2
import h.c.a.o.e_2
import h.l.a.a.p0.c_2
import h.l.a.a.t0.f_2

/**
 * 加载图片
 */
class ImageLoader2 : c_2 {

    /**
     * Created on first read. The second null check runs inside the class lock, so two threads can
     * never both construct an instance.
     */
    companion object {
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
            /**
             * The private setter means callers can only read the instance.
             */
            private set
    }

    override fun a(context: Context, url: String, imageView: ImageView) {
        b_2.u(context)
            .m()
            .v0(url)
            .r0(imageView)
    }

    /**
     * The result goes to RoundedBitmapTarget instead of straight to the view, so the bitmap is
     * shown with its 8-pixel corner radius.
     */
    override fun b(context: Context, url: String, imageView: ImageView) {
        b_2.u(context)
            .k()
            .v0(url)
            .R(180, 180)
            .d()
            .Z(0.5f)
            .a(
                e_2()
                    .S(R.drawable.default_avatar)
            )
            .o0(RoundedBitmapTarget(imageView, context))
    }

    override fun c(context: Context, url: String, imageView: ImageView) {
        b_2.u(context)
            .s(url)
            .r0(imageView)
    }

    /**
     * Uses the same default_avatar drawable as b, but the result is set on imageView directly,
     * with no rounding.
     */
    override fun e(context: Context, url: String, imageView: ImageView) {
        b_2.u(context)
            .s(url)
            .R(200, 200)
            .d()
            .a(e_2().S(R.drawable.default_avatar))
            .r0(imageView)
    }

    override fun d(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView,
        callback: f_2?
    ) {
        // callback may be null. SubsamplingBitmapTarget decides which of the two views is visible.
        b_2.u(context)
            .k()
            .v0(url)
            .o0(
                SubsamplingBitmapTarget(
                    imageView,
                    callback,
                    longImageView
                )
            )
    }
}

package app.image.glide

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.Nullable
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import h.l.a.a.a1.h_2
import h.l.a.a.b1.g.e_2
import h.l.a.a.t0.f_2

class LongImageTarget(
    private val imageView: ImageView,
    private val callback: f_2?,
    private val longImageView: SubsamplingScaleImageView
) : h.c.a.o.h.e_2<Bitmap>(
    imageView
) {
    override fun e(@Nullable errorDrawable: Drawable?) {
        super.e(errorDrawable)
        callback?.b()
    }

    override fun g(@Nullable placeholder: Drawable?) {
        super.g(placeholder)
        callback?.a()
    }

    override fun p(@Nullable bitmap: Bitmap?) {
        // callback.b runs on both success and error. callback.a runs when the placeholder is set.
        callback?.b()
        // A null bitmap leaves both views' visibility and content unchanged.
        if (null != bitmap) {
            val w = bitmap.width
            val h = bitmap.height
            // h_2.l decides the branch from width and height alone. Exactly one of the two views
            // ends up visible.
            val isLongImage = h_2.l(w, h)
            longImageView.visibility = if (isLongImage) View.VISIBLE else View.GONE
            imageView.visibility = if (isLongImage) View.GONE else View.VISIBLE
            if (isLongImage) {
                //显示长图
                longImageView.setQuickScaleEnabled(true)
                //缩放
                longImageView.setZoomEnabled(true)
                // Double-tap zoom animates in 100 ms.
                longImageView.setDoubleTapZoomDuration(100)
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
                longImageView.setImage(
                    e_2.b(bitmap),
                    ImageViewState(0f, PointF(0f, 0f), 0)
                )
            } else {
                //普通图直接显示
                imageView.setImageBitmap(bitmap)
            }
        }
    }
}

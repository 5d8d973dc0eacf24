package app.image

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import h.l.a.a.a1.h_2
import h.l.a.a.t0.f_2

class SubsamplingBitmapTarget(
    private val imageView: ImageView,
    private val callback: f_2?,
    private val longImageView: SubsamplingScaleImageView
) : h.c.a.o.h.e_2<Bitmap>(imageView) {

    override fun e(errorDrawable: Drawable?) {
        super.e(errorDrawable)
        callback?.b()
    }

    override fun g(placeholder: Drawable?) {
        super.g(placeholder)
        callback?.a()
    }

    override fun p(resource: Bitmap?) {
        // b() runs on both success and error. On success it runs before the null check, so it
        // fires even when resource is null.
        callback?.b()

        resource?.let { bitmap ->
            val isLongImage = h_2.l(bitmap.width, bitmap.height)

            // Exactly one of the two views is visible after a load.
            longImageView.visibility = if (isLongImage) View.VISIBLE else View.GONE
            imageView.visibility = if (!isLongImage) View.VISIBLE else View.GONE

            if (isLongImage) {
                longImageView.setQuickScaleEnabled(true)
                longImageView.setZoomEnabled(true)
                longImageView.setDoubleTapZoomDuration(100)
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                longImageView.setDoubleTapZoomDpi(2)

                val imageSource = h.l.a.a.b1.g.e_2.b(bitmap)
                // Starts at scale 0f, centre (0,0) and orientation 0.
                longImageView.setImage(imageSource, ImageViewState(0f, PointF(0f, 0f), 0))
            } else {
                imageView.setImageBitmap(bitmap)
            }
        }
    }
}

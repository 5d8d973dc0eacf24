/*
 * Glide bitmap target for previews that may be very tall or wide. It mirrors the load's lifecycle
 * to the optional OnImageCompleteCallback. Once a bitmap arrives, it shows it either in the plain
 * ImageView or in the SubsamplingScaleImageView. MediaUtils.isLongImg decides from the bitmap's
 * width and height, and exactly one of the two views is left visible.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.listener.OnImageCompleteCallback

class SubsamplingBitmapTarget(
    private val imageView: ImageView,
    private val callback: OnImageCompleteCallback?,
    private val longImageView: SubsamplingScaleImageView
) : com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(imageView) {

    /**
     * Hiding the loading indicator here pairs with onShowLoading in onLoadStarted, so a failed
     * request does not leave the indicator showing.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        callback?.onHideLoading()
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        callback?.onShowLoading()
    }

    override fun setResource(resource: Bitmap?) {
        // onHideLoading() runs on both success and error. On success it runs before the null check, so it
        // fires even when resource is null.
        callback?.onHideLoading()

        resource?.let { bitmap ->
            val isLongImage = MediaUtils.isLongImg(bitmap.width, bitmap.height)

            longImageView.visibility = if (isLongImage) View.VISIBLE else View.GONE
            imageView.visibility = if (!isLongImage) View.VISIBLE else View.GONE

            // The long view gets quick-scale and zoom enabled, a 100 ms double-tap zoom centred on
            // the view, and centre-crop as its minimum scale.
            if (isLongImage) {
                longImageView.setQuickScaleEnabled(true)
                longImageView.setZoomEnabled(true)
                longImageView.setDoubleTapZoomDuration(100)
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)

                val imageSource = com.luck.picture.lib.widget.longimage.ImageSource.bitmap(bitmap)
                longImageView.setImage(imageSource, ImageViewState(0f, PointF(0f, 0f), 0))
            } else {
                imageView.setImageBitmap(bitmap)
            }
        }
    }
}

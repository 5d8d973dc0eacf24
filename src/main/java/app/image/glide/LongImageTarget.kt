/*
 * Glide target for the preview screen that receives a decoded Bitmap and shows it in one of two
 * views. Images that MediaUtils judges long go to the subsampling view, and all others go to the
 * plain ImageView. The optional callback hears when loading starts, fails and delivers, and it
 * drives a loading indicator.
 */
package app.image.glide

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.Nullable
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.listener.OnImageCompleteCallback

class LongImageTarget(
    private val imageView: ImageView,
    private val callback: OnImageCompleteCallback?,
    private val longImageView: SubsamplingScaleImageView
) : com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(
    imageView
) {
    /**
     * On failure this override only hides the loading indicator and changes the visibility of
     * neither view.
     */
    override fun onLoadFailed(@Nullable errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        callback?.onHideLoading()
    }

    override fun onLoadStarted(@Nullable placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        callback?.onShowLoading()
    }

    override fun setResource(@Nullable bitmap: Bitmap?) {
        // callback.onHideLoading runs on both success and error. callback.onShowLoading runs when the placeholder is set.
        callback?.onHideLoading()
        // A null bitmap leaves both views as they were, so the only effect is that the loading
        // indicator is hidden.
        if (null != bitmap) {
            val w = bitmap.width
            val h = bitmap.height
            // MediaUtils.isLongImg decides the branch from width and height alone. Exactly one of the two views
            // ends up visible.
            val isLongImage = MediaUtils.isLongImg(w, h)
            longImageView.visibility = if (isLongImage) View.VISIBLE else View.GONE
            imageView.visibility = if (isLongImage) View.GONE else View.VISIBLE
            if (isLongImage) {
                //显示长图
                longImageView.setQuickScaleEnabled(true)
                //缩放
                longImageView.setZoomEnabled(true)
                // Double-tap zoom animates over 100 ms. The minimum scale type is center-crop, so
                // even fully zoomed out the long image fills the view.
                longImageView.setDoubleTapZoomDuration(100)
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
                // The bitmap is passed with an explicit initial state of scale 0, center at the
                // origin and orientation 0.
                longImageView.setImage(
                    ImageSource.bitmap(bitmap),
                    ImageViewState(0f, PointF(0f, 0f), 0)
                )
            } else {
                //普通图直接显示
                imageView.setImageBitmap(bitmap)
            }
        }
    }
}

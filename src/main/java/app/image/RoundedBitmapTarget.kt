/*
 * Glide bitmap target that wraps the loaded bitmap in a RoundedBitmapDrawable with an 8-pixel
 * corner radius, rather than setting the bitmap directly; ImageLoader2 uses it for folder covers.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

class RoundedBitmapTarget(
    private val imageView: ImageView,
    private val context: Context
) : com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {

    override fun setResource(resource: Bitmap?) {
        val roundedBitmapDrawable =
            RoundedBitmapDrawableFactory.create(context.resources, resource)
        roundedBitmapDrawable.cornerRadius = 8f
        imageView.setImageDrawable(roundedBitmapDrawable)
    }
}

/*
 * Glide target that replaces the default bitmap setter: each delivered bitmap is wrapped in a
 * RoundedBitmapDrawable with an 8-pixel corner radius and set on the view.
 */
package app.image.glide

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget

class RoundedTarget(private val imageView: ImageView, private val context: Context) :
    BitmapImageViewTarget(imageView) {

    override fun setResource(bitmap: Bitmap?) {
        val circularBitmapDrawable =
            RoundedBitmapDrawableFactory.create(context.resources, bitmap)
        circularBitmapDrawable.cornerRadius = 8f
        imageView.setImageDrawable(circularBitmapDrawable)
    }
}

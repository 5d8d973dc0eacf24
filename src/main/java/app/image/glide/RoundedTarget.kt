package app.image.glide

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import h.c.a.o.h.b_2

class RoundedTarget(private val imageView: ImageView, private val context: Context) :
    b_2(imageView) {

    override fun p(bitmap: Bitmap?) {
        val circularBitmapDrawable =
            RoundedBitmapDrawableFactory.create(context.resources, bitmap)
        // cornerRadius is in pixels, so 8f does not scale with screen density.
        circularBitmapDrawable.cornerRadius = 8f
        imageView.setImageDrawable(circularBitmapDrawable)
    }
}

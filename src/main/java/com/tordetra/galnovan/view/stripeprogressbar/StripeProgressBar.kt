/*
 * Draws the normal progress bar first, then stretches a stripe image across the filled part, inset
 * 3 dp at top and bottom.
 */
package com.tordetra.galnovan.view.stripeprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.graphics.drawable.toBitmap
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.dpToPx
import com.tordetra.galnovan.base.utils.getDrawable as getDrawableCompat

class StripeProgressBar : ProgressBar {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // The drawable is converted to a bitmap on every draw, and nothing extra is drawn if it is
        // missing.
        val bitmap = getDrawableCompat(R.drawable.pic_stripe)?.toBitmap()
        // The right edge is width·progress/max, so width 300 px with progress 40 and max 100 gives
        // 120 px.
        val dest = RectF(
            0f,
            dpToPx(3f),
            width.toFloat() * progress / max,
            height - dpToPx(3f)
        )
        bitmap?.let {
            // A null source rect scales the whole bitmap into dest.
            canvas.drawBitmap(it, null, dest, Paint())
        }
    }
}

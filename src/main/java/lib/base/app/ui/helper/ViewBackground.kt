package lib.base.app.ui.helper

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Gives the view a solid background of color; cornerRadius then rounds it.
 */
fun View.setBackgroundDrawable(color: Int) {
    background = GradientDrawable().apply { setColor(color) }
}

/**
 * Rounds the corners of the solid background set by setBackgroundDrawable (radius in px).
 */
fun View.cornerRadius(radius: Float) {
    (background as? GradientDrawable ?: GradientDrawable().also { background = it }).cornerRadius = radius
}

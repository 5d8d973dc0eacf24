/*
 * Scales banner pages by their distance from the centre. The centred page is drawn at 1.08 times
 * its size, neighbours shrink linearly to 0.84 one page away, and pages farther out stay at 0.84.
 */
package com.tordetra.galnovan.info

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ZoomOutPageTransformer : ViewPager2.PageTransformer {

    private val MAX_SCALE: Float = 1.08F
    private val MIN_SCALE: Float = 0.84F


    override fun transformPage(page: View, position: Float) {
        page.let {
            if (abs(position) <= 1) {

                var distance: Float = 1 - abs(position)
                // At position 0.5, distance is 0.5, so scale is 0.84 + 0.5 × 0.24 = 0.96.
                var scale = MIN_SCALE + (distance * (MAX_SCALE - MIN_SCALE))

                it.scaleX = scale
                if (position > 0) {
                    it.translationX = -2 * scale

                } else if (position < 0) {
                    it.translationX = 2 * scale

                }
                it.scaleY = scale

            } else {

                // Pages more than one page away on either side stay at the minimum scale.
                it.scaleX = MIN_SCALE
                it.scaleY = MIN_SCALE
            }
        }
    }
}

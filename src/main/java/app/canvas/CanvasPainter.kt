/*
 * Two-pass Canvas drawing contract: a base layer, then an overlay.
 */
package app.canvas

import android.graphics.Canvas

interface CanvasPainter  {

    fun drawBase(canvas: Canvas)

    fun drawOverlay(canvas: Canvas)
}

/*
 * Draws a voice indicator: a rounded box with a small triangle centred below it, and a row of
 * pill-shaped bars whose heights are re-randomised on every frame. draw() lets super.draw() run
 * dispatchDraw(), which paints the box and triangle, and then paints the bars on top of them.
 * onSizeChanged() sets the box height and the bars' vertical centre. While started is true, each
 * draw schedules another one 100 ms later.
 */
package com.tordetra.galnovan.view.ruler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.dpToPxInt
import com.tordetra.galnovan.base.utils.getColor as getColorCompat

class VoiceBg @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : View(context, attrs, defStyleAttr) {

    var offSize = 0
    private var started = false
    /**
     * Box height is h minus padding, and the strip below it holds the triangle. For example, h =
     * 100 px with 10 px padding gives 90, so offSize is 45.
     */
    private var height = 0
    var mEllipseWidth = 10
    var mEllipseNum = 8
    private val ellipseGap = dpToPxInt(2f)
    val mEllipseColor = Color.WHITE
    val mBgColor = getColorCompat(R.color.color_main)

    val mEllipsePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = mEllipseColor
    }
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = mBgColor
    }

    private val padding = dpToPxInt(10f)

    var maxHeight = dpToPxInt(60f)

    fun startAnimation() {
        started = true
        invalidate()
    }

    /**
     * This only sets the flag. Passing false ends the loop after the next frame, and passing true
     * does not redraw by itself.
     */
    fun setStart(start: Boolean) {
        started = start
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        canvas.drawRoundRect(
            RectF(0f, 0f, measuredWidth.toFloat(), height.toFloat()),
            10f,
            10f,
            bgPaint
        )
        val path = Path().apply {
            // The triangle's base spans 2 × padding along the box bottom, and its tip touches the
            // view bottom.
            moveTo(measuredWidth / 2f - padding, height.toFloat())
            lineTo(measuredWidth / 2f + padding, height.toFloat())
            lineTo(measuredWidth / 2f, measuredHeight.toFloat())
            close()
        }
        canvas.drawPath(path, bgPaint)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val wholeWidth = measuredWidth
        val blankWidth = (wholeWidth - (mEllipseWidth + ellipseGap) * mEllipseNum) / 2
        repeat(mEllipseNum) {
            // Bar heights range from maxHeight/n to (n/2 − 1)·maxHeight/n, so n = 8 with maxHeight
            // 160 px gives 20 to 60 px. Below n = 4 the range is empty and random() throws.
            val radius = IntRange(maxHeight / mEllipseNum, (mEllipseNum / 2 - 1) * maxHeight / mEllipseNum).random()
            val bound = RectF().apply {
                left = blankWidth + it * (ellipseGap + mEllipseWidth).toFloat()
                right = left + mEllipseWidth
                top = (offSize - radius / 2).toFloat()
                bottom = (offSize + radius / 2).toFloat()
            }
            // Corner radii of 90 exceed half the bar width, so each bar draws as a pill.
            canvas.drawRoundRect(bound, 90f, 90f, mEllipsePaint)
        }

        // Keep redrawing while started so the bar heights keep changing
        if (started)
            postDelayed({
                invalidate()
            }, 100)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height = h - padding
        offSize = height / 2
    }
}

package com.tordetra.galnovan.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.tordetra.galnovan.base.R
import com.tordetra.galnovan.base.utils.dp

/**
 * Loading indicator of two dots that keep swapping places, drawn with Canvas. start() sets it
 * going, stop() halts it with the dots back at rest.
 */
class DYLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val radius = 4f.dp
    private val gap = 6f.dp
    private val leftPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.colorMain) }
    private val rightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.fb7c00) }

    /** 0..1: how far the dots have moved towards each other's place in this swap. */
    private var fraction = 0f
    private var animator: ValueAnimator? = null

    fun start() {
        if (animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        fraction = 0f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize((4 * radius + gap).toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        val left = width / 2f - (gap / 2 + radius)
        val right = width / 2f + (gap / 2 + radius)
        val shift = (right - left) * fraction
        // The moving dot is drawn last so it passes in front of the other one.
        canvas.drawCircle(right - shift, cy, radius, rightPaint)
        canvas.drawCircle(left + shift, cy, radius, leftPaint)
    }
}

package com.tordetra.galnovan.base.wheel.base

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.common.core.util.wheel.model.WheelItem
import com.tordetra.galnovan.base.R
import com.tordetra.galnovan.base.utils.dp
import com.tordetra.galnovan.base.utils.dpi
import com.tordetra.galnovan.base.utils.sp
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A wheel of items, drawn with Canvas: the selected item in the middle between two mask lines,
 * its neighbours above and below. Dragging turns the wheel; letting go settles on the nearest
 * item. A cyclic wheel runs on from the last item to the first.
 */
class WheelItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var items: Array<out WheelItem> = emptyArray()
    private var itemVerticalSpace = 30f.dpi
    private val visibleCount = 5
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorText)
        textAlign = Paint.Align.CENTER
        textSize = 16f.sp
    }
    private val otherPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.res_7f060022)
        textAlign = Paint.Align.CENTER
        textSize = 16f.sp
    }
    private val maskLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.line_bg)
        strokeWidth = 1f.dp
    }

    /** Index of the item in the middle. */
    var selectedIndex = 0
        private set

    /** Drag offset in pixels from the selected item; positive when dragged down. */
    private var offset = 0f
    private var lastY = 0f
    private var settleAnimator: ValueAnimator? = null

    /** Whether the wheel runs on from its last item to its first. */
    var cyclic = false

    /** Called with the index the user has turned the wheel to. */
    var onSelectedChanged: ((Int) -> Unit)? = null

    private val itemHeight: Float get() = selectedPaint.textSize + itemVerticalSpace

    fun setItems(items: Array<out WheelItem>) {
        this.items = items
        selectedIndex = selectedIndex.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        offset = 0f
        requestLayout()
        invalidate()
    }

    /** Space between two items, in pixels. */
    fun setItemVerticalSpace(space: Int) {
        itemVerticalSpace = space
        requestLayout()
        invalidate()
    }

    /** Text size in pixels. */
    fun setTextSize(size: Float) {
        selectedPaint.textSize = size
        otherPaint.textSize = size
        requestLayout()
        invalidate()
    }

    /** Colour of the selected item's text. */
    fun setSelectedTextColor(color: Int) {
        selectedPaint.color = color
        invalidate()
    }

    /** Colour of the two lines around the selected item; 0 (transparent) hides them. */
    fun setMaskLineColor(color: Int) {
        maskLinePaint.color = color
        invalidate()
    }

    /** animate: settle there with a short scroll rather than jumping. */
    fun setSelectedIndex(index: Int, animate: Boolean) {
        if (items.isEmpty()) return
        val target = index.coerceIn(0, items.size - 1)
        val step = target - selectedIndex
        selectedIndex = target
        offset = if (animate) step * itemHeight else 0f
        invalidate()
        if (animate) settle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((itemHeight * visibleCount).roundToInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (items.isEmpty()) return
        val centerY = height / 2f
        val centerX = width / 2f
        val half = itemHeight / 2
        canvas.drawLine(0f, centerY - half, width.toFloat(), centerY - half, maskLinePaint)
        canvas.drawLine(0f, centerY + half, width.toFloat(), centerY + half, maskLinePaint)
        val reach = visibleCount / 2 + 1
        for (d in -reach..reach) {
            val index = indexAt(selectedIndex + d) ?: continue
            val y = centerY + d * itemHeight + offset
            val paint = if (d == 0 && abs(offset) < half) selectedPaint else otherPaint
            val fm = paint.fontMetrics
            canvas.drawText(items[index].showText, centerX, y - (fm.ascent + fm.descent) / 2, paint)
        }
    }

    private fun indexAt(position: Int): Int? = when {
        cyclic -> Math.floorMod(position, items.size)
        position in items.indices -> position
        else -> null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                settleAnimator?.cancel()
                parent?.requestDisallowInterceptTouchEvent(true)
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                offset += event.y - lastY
                lastY = event.y
                // Whole items dragged past the middle change the selection as the wheel turns.
                while (offset > itemHeight / 2 && (cyclic || selectedIndex > 0)) {
                    offset -= itemHeight
                    selectedIndex = indexAt(selectedIndex - 1)!!
                }
                while (offset < -itemHeight / 2 && (cyclic || selectedIndex < items.size - 1)) {
                    offset += itemHeight
                    selectedIndex = indexAt(selectedIndex + 1)!!
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                settle()
                onSelectedChanged?.invoke(selectedIndex)
            }
        }
        return true
    }

    /** Brings the selected item back to the middle. */
    private fun settle() {
        settleAnimator?.cancel()
        if (offset == 0f) return
        settleAnimator = ValueAnimator.ofFloat(offset, 0f).apply {
            duration = 150L
            addUpdateListener {
                offset = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }
}

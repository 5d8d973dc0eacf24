/*
 * Turns the vertical scroll offset into the selected value: scrollY 0 is mMin, and each further
 * mLongStepSize * mLineSpace pixels add one unit. onSizeChanged derives allSize, maxStepSize and
 * offSize and replays a value chosen earlier. Drags go through scrollBy, and flings go through the
 * OverScroller, which computeScroll steps and finally snaps to a tick. The overridden scrollTo
 * clamps every offset to the scale and is where value reports come from. drawOverlay starts the
 * scale offSize down, so at scrollY 0 its first long tick meets the indicator that drawBase draws
 * at offSize + scrollY.
 */
package com.tordetra.galnovan.view.ruler

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import com.tordetra.galnovan.base.utils.dpi
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

/**
 * 竖直的尺子: HRulerView turned on its side. The scale runs downwards, its ticks reaching right
 * from a line near the left edge with their labels left of it; the indicator is the long tick at
 * the vertical centre, with the current value boxed to its right.
 */
class VRulerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : RulerView(context, attrs, defStyleAttr) {

    private var lastY = 0f
    /**
     * Lets onSizeChanged replay a chosen value of 0 too, which selectPosition > 0 alone would
     * miss.
     */
    private var positionSelected = false
    private val defaultHeight = 240f.dpi

    /** x of the line the ticks start from: right of the widest label. */
    private fun baseLeft(): Float =
        paddingLeft + measureTextWidth(mTextPaint!!, mMax.toString()) + 10

    override fun drawBase(canvas: Canvas) {
        // The canvas is already shifted by scrollY, so offSize + scroll lands at the view's
        // vertical centre. Clamping keeps the shown value inside mMin..mMax.
        val scroll = scrollY.coerceIn(0, allSize.coerceAtLeast(0))
        val showPosition = (offSize + scroll).toFloat()
        val baseLeft = baseLeft()
        canvas.drawLine(baseLeft, showPosition, baseLeft + mLongLineLineSize, showPosition, mLongLinePaint!!)

        val value = currentValue(scroll)
        val textHeight = measureTextHeight(mTextSelectPaint!!)
        val left = baseLeft + mLongLineLineSize + 10
        // The box fits the value and the unit with 8 px on each side, the padding the two drawText
        // calls below use.
        val rectF = RectF(
            left,
            showPosition - textHeight / 2 - 4,
            left + measureDefaultTextWidth(value) + measureTextWidth(mTextUnitPaint!!, mTextUnit) + 16,
            showPosition + textHeight / 2 + 4
        )
        canvas.drawRect(rectF, mBoxShapePaint!!)
        val fontMetrics = mTextSelectPaint!!.fontMetrics
        val baseLineY = rectF.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2
        val valueX = rectF.left + 8 + measureDefaultTextWidth(value) / 2
        canvas.drawText(value, valueX, baseLineY, mTextSelectPaint!!)
        canvas.drawText(
            mTextUnit,
            rectF.right - 8 - measureTextWidth(mTextUnitPaint!!, mTextUnit) / 2,
            baseLineY,
            mTextUnitPaint!!
        )
    }

    override fun drawOverlay(canvas: Canvas) {
        val baseLeft = baseLeft()
        val labelX = (paddingLeft + baseLeft - 10) / 2
        val labelOffset = measureTextHeight(mTextPaint!!) / 3
        for (i in 0 until maxStepSize) {
            val start = i * mLongStepSize
            val middle = start + mLongStepSize / 2
            // Between two long ticks sit mLongStepSize - 1 short ones, with the middle one longer.
            // With 10 ticks a unit, these are ticks 1 to 9, and tick 5 is mid length.
            for (j in start + 1 until start + mLongStepSize) {
                val y = (j * mLineSpace + offSize).toFloat()
                if (j == middle) {
                    canvas.drawLine(baseLeft, y, baseLeft + mMidLineLineSize, y, mMidLinePaint!!)
                } else {
                    canvas.drawLine(baseLeft, y, baseLeft + mShortLineSize, y, mShortLinePaint!!)
                }
            }
        }
        // A long tick and label for every whole value, the last one (mMax) included.
        for (i in 0..maxStepSize) {
            // With mMin 30, i = 2 stands 2 * mLongStepSize * mLineSpace pixels below the first
            // long tick and is labelled 32.
            val y = (i * mLongStepSize * mLineSpace + offSize).toFloat()
            canvas.drawLine(baseLeft, y, baseLeft + mLongLineLineSize, y, mLongLinePaint!!)
            canvas.drawText((i + mMin).toString(), labelX, y + labelOffset, mTextPaint!!)
        }
    }

    /** The value at scroll offset scroll, with one decimal. */
    private fun currentValue(scroll: Int): String {
        // If mLineSpace were 18 with 10 ticks a unit, one unit is 180 px. Scroll 90 then gives
        // 0.5, so with mMin 30 the value is 30.5, and scroll 100 gives 0.5555…, rounded to 0.6.
        val lineSize = BigDecimal.valueOf((mLineSpace * mLongStepSize).toLong())
        return BigDecimal.valueOf(scroll.toLong()).divide(lineSize, 1, RoundingMode.HALF_EVEN)
            .add(BigDecimal.valueOf(mMin.toLong())).toString()
    }

    override fun scrollToPosition(position: Int) {
        selectPosition = position
        positionSelected = true
        // position is a value, not an index: with mMin 30 and 180 px a unit, position 60 scrolls
        // to 5400. Before the size is known allSize is 0, so this clamps to 0 and onSizeChanged
        // replays it.
        scrollTo(0, (position - mMin) * mLongStepSize * mLineSpace)
    }

    override fun computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.currY)
            invalidate()
        } else {
            // Once still, settle on the tick at or above the indicator.
            val dy = scrollY % mLineSpace
            // With mLineSpace 18, scrollY 100 leaves dy 10 and moves back to 90. scrollBy goes
            // through scrollTo, so the snapped value is reported.
            if (dy > 0) scrollBy(0, -dy)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is whatever the parent offers. Height falls back to defaultHeight unless the spec
        // fixes or limits it.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(defaultHeight, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        allSize = (mMax - mMin) * mLongStepSize * mLineSpace
        maxStepSize = mMax - mMin
        offSize = height / 2
        if (positionSelected || selectPosition > 0) {
            scrollToPosition(selectPosition)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Keeps the scrolling page from taking vertical drags meant for the ruler.
        parent.requestDisallowInterceptTouchEvent(true)
        ensureVelocityTracker()
        mVelocityTracker?.addMovement(event)
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!mScroller.isFinished) mScroller.abortAnimation()
                lastY = y
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = y - lastY
                // lastY moves only after a scroll, so small moves add up until together they pass
                // mTouchSlop.
                if (abs(dy) > mTouchSlop) {
                    scrollBy(0, -dy.toInt())
                    lastY = y
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                recycleVelocityTracker()
                if (!mScroller.isFinished) mScroller.abortAnimation()
            }
            MotionEvent.ACTION_UP -> {
                mVelocityTracker?.let {
                    it.computeCurrentVelocity(1000, mMaxVelocity)
                    // Negated because a finger moving up gives a negative y velocity but must
                    // increase scrollY. The fling stays within 0..allSize.
                    val yVelocity = -it.getYVelocity(event.getPointerId(0))
                    if (abs(yVelocity) > mMinVelocity) {
                        mScroller.fling(0, scrollY, 0, yVelocity.toInt(), 0, 0, 0, allSize)
                        invalidate()
                    }
                }
                recycleVelocityTracker()
            }
        }
        return true
    }

    override fun scrollTo(x: Int, y: Int) {
        val clamped = y.coerceIn(0, allSize.coerceAtLeast(0))
        // Only a real move reports, so drags pinned at an end do not repeat the value.
        if (scrollY != clamped) {
            super.scrollTo(x, clamped)
            notifyValueChanged(currentValue(clamped))
        }
    }
}

/*
 * A horizontal ruler that turns its horizontal scroll offset into a numeric value with one decimal
 * place. onSizeChanged derives allSize, maxStepSize and offSize from mMin, mMax, mLongStepSize and
 * mLineSpace. drawOverlay draws the ticks and labels across the scrollable content, and drawBase
 * draws the indicator and the value box at the scrolled centre. Dragging scrolls the view,
 * releasing it can start a fling on mScroller, and computeScroll advances the fling and then snaps
 * to a tick. Every scroll goes through the scrollTo override, which clamps the offset to
 * 0..allSize and reports the new value.
 */
package com.tordetra.galnovan.view.ruler

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import com.tordetra.galnovan.base.utils.logError
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 水平的尺子
 */
class HRulerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : RulerView(context, attrs, defStyleAttr) {
    /**
     * 绘制指示器与当前值
     */
    override fun drawBase(canvas: Canvas) {

        var scroll = scrollX

        // The clamp keeps the indicator and the value inside the ruler's range even if scrollX
        // lies outside it.
        scroll = if (scroll <= 0) 0 else scroll
        scroll = if (scroll >= allSize) allSize else scroll

        // The canvas is shifted by scrollX, so offSize + scroll is the horizontal centre of the
        // view in content coordinates, which keeps the indicator fixed on screen.
        val showPosition = offSize + scroll
        val baseBottom =
            (measuredHeight - paddingBottom - textHeight() - 10).toFloat()

        val bottom = measuredHeight - paddingBottom

        if (mIndicatorSrc > 0) {
            val scaleWidth = mIndicatorBitmap!!.width * 1.5f
            val scaleHeight = mIndicatorBitmap!!.height * 1.5f
            val left = showPosition.toFloat() - scaleWidth / 2
            val top = baseBottom - scaleHeight

            val right = showPosition.toFloat() + scaleWidth / 2
            val rectF = RectF(left, top, right, baseBottom)
            canvas.drawBitmap(
                mIndicatorBitmap!!, null, rectF, mIndicatorPaint!!
            )
        } else {
            canvas.drawLine(
                showPosition.toFloat(),
                baseBottom,
                showPosition.toFloat(),
                baseBottom - mLongLineLineSize, mLongLinePaint!!
            )
        }
        val bigScale = BigDecimal.valueOf(scroll.toLong())
        val lineSize = BigDecimal.valueOf((mLineSpace * mLongStepSize).toLong())

        // One long step (mLineSpace * mLongStepSize pixels) is one unit of value. With mLineSpace
        // = 10, mLongStepSize = 10, scroll = 250 and mMin = 0, the value is 250 / 100 = 2.5,
        // rounded HALF_EVEN to one decimal place.
        val divide = bigScale.divide(lineSize, 1, RoundingMode.HALF_EVEN)
        val add = divide.add(BigDecimal.valueOf(mMin.toLong()))

        val value = add.toString()

        val baseline = bottom.toFloat()
        val baseCenter = showPosition.toFloat()
        // The box runs from the centre minus the width of value plus unit to the centre plus the
        // width of value alone. Vertically it spans one text height above and below the bottom
        // edge.
        val rectF = RectF(
            baseCenter - measureDefaultTextWidth(add.toString() + mTextUnit),
            baseline - measureTextHeight(mTextSelectPaint!!),
            baseCenter + measureDefaultTextWidth(value),
            baseline + measureTextHeight(mTextSelectPaint!!)
        )

        if (mBoxSrc > 0 && mBoxBitmap != null) {
            canvas.drawBitmap(mBoxBitmap!!, null, rectF, mBoxShapePaint!!)
        } else {
            canvas.drawRect(rectF, mBoxShapePaint!!)
        }

        val fontMetrics = mTextSelectPaint!!.fontMetrics
        val top = fontMetrics.top
        val bottomMetrics = fontMetrics.bottom
        // Subtracting (top + bottom) / 2 of the font metrics centres the glyphs vertically on the
        // box.
        val baseLineY =
            rectF.centerY() - top / 2 - bottomMetrics / 2

        canvas.drawText(value, rectF.centerX(), baseLineY, mTextSelectPaint!!)

        canvas.drawText(
            mTextUnit,
            rectF.right - measureTextWidth(mTextSelectPaint!!, mTextUnit) / 2 - 2,
            baseLineY,
            mTextUnitPaint!!
        )
    }


    override fun drawOverlay(canvas: Canvas) {
        // The range is inclusive, so there is one long line and one integer label for each whole
        // value from mMin to mMax.
        for (i in 0..maxStepSize) {
            val showPosition = i * mLongStepSize * mLineSpace + offSize

            val baseBottom =
                (measuredHeight - paddingBottom - textHeight() - 10).toFloat()
            val bottom =
                measuredHeight - paddingBottom
            val start = (i * mLongStepSize)
            // On the last long step end equals start, so no short ticks are drawn past the final
            // long line.
            val end = if (i < maxStepSize) (i + 1) * mLongStepSize else start
            // The tick halfway between two long lines gets the mid length. For example, start 10
            // and end 20 give j = 15. The tick at j == start is drawn short and then covered by
            // the long line.
            val middle = (start + end) / 2
            for (j in start until end) {
                val showP = j * mLineSpace + offSize
                if (j == middle) {
                    canvas.drawLine(
                        showP.toFloat(),
                        baseBottom - mMidLineLineSize, showP.toFloat(),
                        baseBottom, mMidLinePaint!!
                    )
                } else {
                    canvas.drawLine(
                        showP.toFloat(),
                        baseBottom - mShortLineSize, showP.toFloat(),
                        baseBottom, mShortLinePaint!!
                    )
                }
            }
            canvas.drawLine(
                showPosition.toFloat(),
                baseBottom,
                showPosition.toFloat(),
                baseBottom - mLongLineLineSize, mLongLinePaint!!
            )
            // 文字
            canvas.drawText(
                (i + mMin).toString(), showPosition.toFloat(),
                bottom.toFloat(), mTextPaint!!
            )

        }
    }

    override fun computeScroll() {
        if (mScroller.computeScrollOffset()) { // 还没有完成滚动过度
            // 移动过度
            scrollTo(
                mScroller.currX,
                0
            )
            invalidate()
        }
        // After the scroller stops, the view snaps back to the tick at or below the current
        // position. With scrollX = 123 and mLineSpace = 10, dy = 3 and the view moves to 120. That
        // move goes through the clamping scrollTo.
        if (mScroller.isFinished) {
            val dy: Int = scrollX % mLineSpace
            logError("finish" + dy, "finish")
            if (dy > 0) {
                scrollBy(-dy!!, 0)
            }
        }
    }

    override fun scrollToPosition(position: Int) {
        selectPosition = position
        // The position is in value units. With mMin = 0, position 5, mLongStepSize = 10 and
        // mLineSpace = 10, the view scrolls to 500.
        val toPosition =
            (position - mMin) * mLongStepSize * mLineSpace
        scrollTo(toPosition, 0)

    }

    /**
     * This uses the same conversion as drawBase, but on the raw scrollX. It runs from scrollTo,
     * after the clamp has been applied.
     */
    fun reportCurrentValue() {
        val bigScale = BigDecimal.valueOf(scrollX.toLong())
        val lineSize = BigDecimal.valueOf((mLineSpace * mLongStepSize).toLong())
        val divide = bigScale.divide(lineSize, 1, RoundingMode.HALF_EVEN)
        val add = divide.add(BigDecimal.valueOf(mMin.toLong()))
        notifyValueChanged(add.toString())
    }

    fun flingScroll(velocityX: Int) {
        // The fling bounds are unlimited. Every step of the fling still passes through scrollTo,
        // which keeps it within 0..allSize.
        mScroller.fling(
            scrollX,
            0,
            velocityX,
            0,
            Int.MIN_VALUE,
            Int.MAX_VALUE,
            Int.MIN_VALUE,
            Int.MAX_VALUE
        )
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width takes the spec size. Height is the padding plus three text heights plus the long
        // line length.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            (paddingTop + paddingBottom + 3 * textHeight() + mLongLineLineSize)
                .toInt()
        )
    }


    override fun onSizeChanged(
        width: Int,
        height: Int,
        oldWidth: Int,
        oldHeight: Int
    ) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        logError(
            "onSizeChanged==" + height + "===" + oldHeight, "RulerView"
        )
        // allSize is the full content width in pixels, for example (10 - 0) * 10 * 10 = 1000.
        allSize =
            (((mMax - mMin)) * mLongStepSize * mLineSpace)
        maxStepSize = mMax - mMin
        // Half the view width puts the value at scroll 0 under the centre indicator.
        offSize = width / 2
        // A stored selection is scrolled to again once the sizes it depends on are known. A
        // selectPosition of 0 is skipped.
        if (selectPosition > 0) {
            scrollToPosition(selectPosition)
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Stops parent containers from taking the horizontal drag away from the ruler.
        parent.requestDisallowInterceptTouchEvent(true)
        if (super.onTouchEvent(event)) {
            return false
        }
        ensureVelocityTracker()
        mVelocityTracker?.addMovement(event)
        val x: Float = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!mScroller.isFinished) {
                    mScroller.abortAnimation()
                }
                lastX = x
            }

            MotionEvent.ACTION_MOVE -> {
                // lastX moves only once the slop is exceeded, so small movements add up until they
                // pass it. Dragging right gives a positive dx, which lowers scrollX and shows
                // smaller values.
                val dx: Float = x - lastX
                // 轻微移动不做处理
                if (Math.abs(dx) > mTouchSlop) {
                    scrollBy(-dx!!.toInt(), 0)
                    lastX = x
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                recycleVelocityTracker()
                if (!mScroller.isFinished) {
                    mScroller.abortAnimation()
                }
            }

            MotionEvent.ACTION_UP -> {
                val tracker = mVelocityTracker
                if (tracker != null) {
                    // Velocity is measured in pixels per second and capped at mMaxVelocity. It is
                    // negated so that a rightward swipe flings toward lower scroll offsets, just
                    // as a drag does.
                    tracker!!.computeCurrentVelocity(1000, mMaxVelocity)
                    val xVelocity = -tracker!!.getXVelocity(
                        event.getPointerId(
                            0
                        )
                    )
                    if (Math.abs(xVelocity) > mMinVelocity) {
                        flingScroll(xVelocity.toInt())
                    }
                    recycleVelocityTracker()
                }
                return false
            }
        }
        return true
    }


    override fun scrollTo(x: Int, y: Int) {
        logError(x.toString() + "===" + y, "RulerView")
        val scrollBorder = if (x <= 0) 0 else x
        val allSize1 = if (scrollBorder >= allSize) allSize else scrollBorder
        // A value is reported only when the clamped offset differs from the current one, so
        // repeated calls to the same position stay silent.
        if (scrollX != allSize1) {
            super.scrollTo(allSize1, y)
            reportCurrentValue()
        }
    }
}

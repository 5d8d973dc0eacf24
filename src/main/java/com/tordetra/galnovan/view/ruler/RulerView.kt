package com.tordetra.galnovan.view.ruler

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.dp
import com.tordetra.galnovan.base.utils.dpi
import com.tordetra.galnovan.base.utils.sp

/**
 * Base of the scrolling rulers (HRulerView, VRulerView): the scale from mMin to mMax (layout
 * attributes rulerMin, rulerMax, rulerUnit), one value unit every mLongStepSize ticks of
 * mLineSpace pixels, the paints, and the scroll, fling and value-report plumbing. Subclasses lay the
 * scale out along their axis: drawOverlay draws the ticks and labels, drawBase the indicator and
 * the current value on top of them.
 */
abstract class RulerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {

    var mMin = 0
    var mMax = 100
    var mTextUnit = ""

    /** Pixels between two ticks; mLongStepSize ticks make one value unit. */
    var mLineSpace = 6f.dpi
    var mLongStepSize = 10

    var mLongLineLineSize = 24f.dp
    var mMidLineLineSize = 16f.dp
    var mShortLineSize = 10f.dp

    /** Scroll length of the whole scale in pixels, set once the size is known. */
    var allSize = 0

    /** Half the view's length along the scale: where the indicator stands. */
    var offSize = 0

    /** Number of value units on the scale (mMax - mMin). */
    var maxStepSize = 0

    /** The value the ruler is (to be) scrolled to, kept until the size is known. */
    @JvmField
    var selectPosition = 0

    /** A drawable resource drawn as the indicator instead of a line when above 0. */
    var mIndicatorSrc = 0
    var mIndicatorBitmap: Bitmap? = null

    /** A drawable resource drawn behind the current value instead of a plain box when above 0. */
    var mBoxSrc = 0
    var mBoxBitmap: Bitmap? = null

    private val mainColor = ContextCompat.getColor(context, R.color.colorMain)
    private val lineColor = ContextCompat.getColor(context, R.color.res_7f060022)

    var mLongLinePaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorText)
        strokeWidth = 2f.dp
    }
    var mMidLinePaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = lineColor; strokeWidth = 1.5f.dp }
    var mShortLinePaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = lineColor; strokeWidth = 1f.dp }
    var mTextPaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lineColor
        textSize = 12f.sp
        textAlign = Paint.Align.CENTER
    }
    var mTextSelectPaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 16f.sp
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    var mTextUnitPaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 10f.sp
        textAlign = Paint.Align.CENTER
    }
    var mBoxShapePaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = mainColor }
    var mIndicatorPaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)

    val mScroller = OverScroller(context)
    var mVelocityTracker: VelocityTracker? = null
    val mTouchSlop: Int
    val mMinVelocity: Float
    val mMaxVelocity: Float

    /** Last touch position along the scale (HRulerView: x). */
    var lastX = 0f

    private var onValueChangedListener: ((String) -> Unit)? = null

    init {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
        mMinVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
        mMaxVelocity = configuration.scaledMaximumFlingVelocity.toFloat()
        val a = context.obtainStyledAttributes(attrs, R.styleable.RulerView)
        mMin = a.getInt(R.styleable.RulerView_rulerMin, mMin)
        mMax = a.getInt(R.styleable.RulerView_rulerMax, mMax)
        mTextUnit = a.getString(R.styleable.RulerView_rulerUnit) ?: mTextUnit
        a.recycle()
    }

    /** Indicator and current value, drawn over the scale. */
    abstract fun drawBase(canvas: Canvas)

    /** The scale: ticks and their labels. */
    abstract fun drawOverlay(canvas: Canvas)

    /** Scrolls so the indicator stands on the value position. */
    abstract fun scrollToPosition(position: Int)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawOverlay(canvas)
        drawBase(canvas)
    }

    /** Selects a value; before the ruler has its size, it is applied once the size is known. */
    fun setSelectPosition(position: Int) {
        scrollToPosition(position)
    }

    /** listener gets each new value as text with one decimal, such as "60.5". */
    fun setOnValueChangedListener(listener: (String) -> Unit) {
        onValueChangedListener = listener
    }

    fun notifyValueChanged(value: String) {
        onValueChangedListener?.invoke(value)
    }

    /** Height of a scale label. */
    fun textHeight(): Float = measureTextHeight(mTextPaint!!)

    fun measureTextHeight(paint: Paint): Float = paint.fontMetrics.let { it.descent - it.ascent }

    fun measureTextWidth(paint: Paint, text: String): Float = paint.measureText(text)

    /** Width of text in the current-value style. */
    fun measureDefaultTextWidth(text: String): Float = measureTextWidth(mTextSelectPaint!!, text)

    fun ensureVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
    }

    fun recycleVelocityTracker() {
        mVelocityTracker?.recycle()
        mVelocityTracker = null
    }
}

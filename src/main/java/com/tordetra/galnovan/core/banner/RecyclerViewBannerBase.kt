/*
 * Hosts a horizontal RecyclerView and draws a row of page dots over its bottom edge. The base init
 * asks the subclass for a layout manager and forwards both scroll callbacks to overridable hooks.
 * A subclass works out the page from those hooks, stores it in currentPosition and calls
 * notifyPageChanged, which redraws the dots and calls the change listener.
 */
package com.tordetra.galnovan.core.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.dp

/**
 * A horizontal RecyclerView showing one page at a time, with a row of dots under it marking the
 * current page. Subclasses make the layout manager and work out the current page from scrolling;
 * notifyPageChanged then moves the dots and tells the change listener.
 */
abstract class RecyclerViewBannerBase<LM : RecyclerView.LayoutManager, A : RecyclerView.Adapter<*>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told the index of the page that has become current. */
    fun interface OnBannerItemChangeListener {
        fun onItemChanged(position: Int)
    }

    /**
     * Protected so subclasses can attach helpers, such as a snap helper, to the same list.
     */
    protected val recyclerView = RecyclerView(context)
    protected var layoutManager: LM? = null
    /**
     * Written by subclasses and reset to 0 by setAdapter; dispatchDraw reads it to pick the
     * highlighted dot.
     */
    protected var currentPosition = 0
    private var showIndicator = true
    private var onBannerItemChangeListener: OnBannerItemChangeListener? = null
    private val dotRadius = 3f.dp
    private val dotGap = 8f.dp
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.colorMain) }
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.line_bg) }

    /**
     * Gives 0 while no adapter is set, so no dots are drawn.
     */
    protected val itemCount: Int get() = recyclerView.adapter?.itemCount ?: 0

    init {
        setWillNotDraw(false)
        // This runs inside the base constructor, before any subclass property is initialized, so
        // an override must not read the subclass's own fields.
        layoutManager = createLayoutManager(context, RecyclerView.HORIZONTAL)
        recyclerView.layoutManager = layoutManager
        // A single listener forwards both events, so subclasses override the hooks instead of
        // registering their own listener.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                this@RecyclerViewBannerBase.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                this@RecyclerViewBannerBase.onScrolled(recyclerView, dx, dy)
            }
        })
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    protected abstract fun createLayoutManager(context: Context, orientation: Int): LM

    protected open fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

    protected open fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    fun setAdapter(adapter: A) {
        // A new adapter starts on its first page; the listener is not called for this reset.
        currentPosition = 0
        recyclerView.adapter = adapter
        invalidate()
    }

    fun setShowIndicator(show: Boolean) {
        showIndicator = show
        invalidate()
    }

    fun setOnBannerItemChangeListener(listener: OnBannerItemChangeListener?) {
        onBannerItemChangeListener = listener
    }

    /**
     * The redraw is requested first, so the dots move even if the listener throws.
     */
    protected fun notifyPageChanged() {
        invalidate()
        onBannerItemChangeListener?.onItemChanged(currentPosition)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first, so the dots paint over the pages.
        super.dispatchDraw(canvas)
        val count = itemCount
        // With fewer than two pages no dots are drawn.
        if (!showIndicator || count < 2) return
        val y = height - dotGap
        // The row is centred. For example, with 4 pages, a width of 300 px and a dotGap of 16 px,
        // x starts at (300 − 48) / 2 = 126, so the dots fall at 126, 142, 158 and 174 around the
        // middle at 150.
        var x = (width - (count - 1) * dotGap) / 2f
        for (i in 0 until count) {
            // The modulo keeps the highlight in range; a currentPosition of 5 with 4 pages lights
            // dot 1.
            canvas.drawCircle(x, y, dotRadius, if (i == currentPosition % count) selectedPaint else normalPaint)
            x += dotGap
        }
    }
}

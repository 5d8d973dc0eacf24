/*
 * Pull-down-to-refresh and pull-up-to-load container: the header is laid out above the content and
 * the footer below it, and dragging shifts this view's own scrollY (negative shows the header,
 * positive the footer). dispatchTouchEvent records pointer deltas and decides when a vertical drag
 * belongs to this view. It then sends the children a cancel followed by a fresh down, so that
 * onInterceptTouchEvent claims the gesture and onTouchEvent applies damped scrolling. On release,
 * settle either starts refreshing or loading, or animates back to zero through the OverScroller
 * and computeScroll. Callers end a refresh or load by calling finishLoading.
 */
package com.galnovan.view.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.OverScroller
import androidx.core.view.MotionEventCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.base.anim.ScrollChecker
import com.tordetra.galnovan.base.view.refresh.CustomFootView
import com.tordetra.galnovan.base.view.refresh.CustomHeadView
import com.tordetra.galnovan.base.view.refresh.EmptyView
import com.tordetra.galnovan.base.view.refresh.FooterView
import com.tordetra.galnovan.base.view.refresh.HeaderView
import com.tordetra.galnovan.base.view.refresh.ImplPull
import kotlin.math.abs
import kotlin.math.ceil

/**
 * 通用下拉刷新，上拉加载
 */
class SpringView : ViewGroup {
    private val dampingFactor = 2.0        // 阻尼系数
    private val scrollDuration = 400
    private var activePull: ImplPull? = null
    private var headerView: HeaderView? = null
    private var footerView: FooterView? = null
    private var contentView: View? = null
    private var emptyView: View? = null
    private var released = false
    private var needsInitialRefresh = true
    private var redispatching = false
    private var shouldIntercept = false
    private val defaultMaxDrag = 600       // 最大拖动距离
    /**
     * Drag limit used by the downward damping formula; onMeasure may replace it with the header's
     * or footer's dragMaxHeight.
     */
    private var maxDragHeight = defaultMaxDrag
    var autoRefresh = true        // 附加到窗口时是否自动刷新
    /**
     * Drives every animated move; computeScroll reads it frame by frame until computeScrollOffset
     * reports that it has finished.
     */
    private val scroller = OverScroller(context)
    private var lastX = 0f
    private var lastY = 0f
    private var deltaX = 0f
    private var deltaY = 0f
    /**
     * TOP while the header is being pulled, BOTTOM while the footer is, and NONE otherwise;
     * scrollTo and settle branch on it.
     */
    private var scrollState = ImplPull.ScrollState.NONE
    var stateType = ImplPull.StateType.NONE
        set(value) {
            field = value
            activePull?.onStateChanged(value)
        }
    private var activePointerId = -1
    private var onRefreshListener: OnRefreshListener? = null
    private var onLoadListener: OnLoadListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val statusBarHeight: Int
        get() = ceil((25 * context.resources.displayMetrics.density).toDouble()).toInt()

    fun setOnRefreshListener(onRefreshListener: OnRefreshListener) {
        this.onRefreshListener = onRefreshListener
        // A header is created only when none exists; without one, dispatchTouchEvent passes every
        // event straight through.
        if (headerView == null) {
            headerView = CustomHeadView(context)
            addView(headerView, 0)
        }
    }

    fun setOnLoadListener(onLoadListener: OnLoadListener) {
        this.onLoadListener = onLoadListener
        if (footerView == null) {
            footerView = CustomFootView(context)
            // Adding at index childCount puts the footer after all existing children.
            addView(footerView, childCount)
        }
    }

    private fun finishRelease(view: SpringView) {
        // Only closes once the finger is up, so a pending close never yanks the view away
        // mid-drag; stateType is no longer RELEASE here, so settle scrolls back to zero.
        if (view.released) {
            view.settle()
            view.stateType = ImplPull.StateType.NONE
        }
    }

    private fun invokeOnRefresh(listener: OnRefreshListener) {
        listener.onRefresh()
    }

    private fun invokeOnLoad(listener: OnLoadListener) {
        listener.onLoad()
    }

    private fun handlePointerEvent(event: MotionEvent) {
        // Keeps lastX/lastY and deltaX/deltaY tied to a single active pointer, so a second finger
        // does not make the offset jump.
        when (MotionEventCompat.getActionMasked(event)) {
            MotionEvent.ACTION_DOWN -> {
                val pointerIndex = MotionEventCompat.getActionIndex(event)
                lastX = MotionEventCompat.getX(event, pointerIndex)
                lastY = MotionEventCompat.getY(event, pointerIndex)
                activePointerId = MotionEventCompat.getPointerId(event, 0)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val pointerIndex = MotionEventCompat.getActionIndex(event)
                if (MotionEventCompat.getPointerId(event, pointerIndex) != activePointerId) {
                    lastX = MotionEventCompat.getX(event, pointerIndex)
                    lastY = MotionEventCompat.getY(event, pointerIndex)
                    activePointerId = MotionEventCompat.getPointerId(event, pointerIndex)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId)
                val x = MotionEventCompat.getX(event, pointerIndex)
                val y = MotionEventCompat.getY(event, pointerIndex)
                // Per-event deltas, not totals: shouldStartDrag and applyScrollDamping read only
                // the latest step.
                deltaX = x - lastX
                deltaY = y - lastY
                lastY = y
                lastX = x
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = MotionEventCompat.getActionIndex(event)
                if (MotionEventCompat.getPointerId(event, pointerIndex) == activePointerId) {
                    // With two pointers down, the survivor is whichever of index 0 or 1 did not
                    // lift.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastX = MotionEventCompat.getX(event, newPointerIndex)
                    lastY = MotionEventCompat.getY(event, newPointerIndex)
                    activePointerId = MotionEventCompat.getPointerId(event, newPointerIndex)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> activePointerId = -1
        }
    }

    private fun applyScrollDamping() {
        // Resistance grows with distance: pulling down with deltaY=30 at scrollY=-300 and
        // maxDragHeight=600 gives 30*(300/600)/2 = 7.5, truncated to 7, so the view scrolls by -7.
        if (deltaY > 0) {
            scrollBy(0, -(deltaY * ((maxDragHeight + scrollY).toFloat() / maxDragHeight) / dampingFactor).toInt())
        } else {
            // Upward pull uses the fixed default limit; deltaY=-30 at scrollY=300 gives
            // -30*(300/600)/2 = -7.5, truncated to -7, so the view scrolls by +7.
            scrollBy(0, -(deltaY * ((defaultMaxDrag - scrollY).toFloat() / defaultMaxDrag) / dampingFactor).toInt())
        }
    }

    private fun settle() {
        // Released past the header or footer height, so it enters the loading state instead of
        // springing back.
        if (stateType == ImplPull.StateType.RELEASE) {
            if (scrollState == ImplPull.ScrollState.TOP) startRefreshing()
            else if (scrollState == ImplPull.ScrollState.BOTTOM) startLoading()
            return
        }
        deltaY = 0f
        // When the footer springs back, the content scrolls forward by the same amount, so items
        // revealed behind the footer stay in view.
        if (scrollState == ImplPull.ScrollState.BOTTOM) when (contentView) {
            is AbsListView -> (contentView as AbsListView).smoothScrollBy(scrollY, 0)
            is RecyclerView -> (contentView as RecyclerView).scrollBy(0, scrollY)
        }
        scroller.startScroll(0, scrollY, 0, -scrollY, scrollDuration)
        invalidate()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Calls the base scrollTo directly, so animation frames skip the PULL/RELEASE
            // bookkeeping in the override below.
            super.scrollTo(0, scroller.currY)
            invalidate()
        }
    }

    fun finishLoading() {
        // Nothing to close when idle; otherwise LOAD_CLOSE is shown for 400 ms before
        // finishRelease.
        if (ImplPull.StateType.NONE == stateType) return
        stateType = ImplPull.StateType.LOAD_CLOSE
        postDelayed({ finishRelease(this) }, 400L)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (headerView == null) return super.dispatchTouchEvent(ev)
        handlePointerEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                scrollState = ImplPull.ScrollState.NONE
                shouldIntercept = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Re-evaluated on every move, so interception can switch on or off partway through
                // a gesture.
                shouldIntercept = shouldStartDrag()
                // The redispatching flag stops a second cancel-and-down while one is already in
                // effect; onTouchEvent clears it near the origin.
                if (shouldIntercept && !redispatching) {
                    redispatching = true
                    return redispatchTouch(ev)
                }
            }
            // Compares the raw action, so a pointer-up from a second finger does not count as
            // release.
            MotionEvent.ACTION_UP -> released = true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 判断内容视图是否滑到顶部
     */
    private fun isAtTop(): Boolean {
        return !ScrollChecker.canScrollUp(contentView)
    }

    /**
     * 判断内容视图是否滑到底部
     */
    private fun isAtBottom(): Boolean {
        return !ScrollChecker.canScrollDown(contentView)
    }

    private fun shouldStartDrag(): Boolean {
        // Mostly horizontal movement is never claimed.
        if (abs(deltaY) < abs(deltaX)) {
            return false
        }
        // An offset already past 20 px keeps the drag claimed even after the content could scroll
        // again.
        return if (deltaY > 0 && isAtTop() || scrollY < -20) {
            scrollState = ImplPull.ScrollState.TOP
            activePull = headerView
            true
        } else if (deltaY < 0 && isAtBottom() || scrollY > 20) {
            scrollState = ImplPull.ScrollState.BOTTOM
            activePull = footerView
            true
        } else {
            false
        }
    }

    private fun redispatchTouch(event: MotionEvent): Boolean {
        // 设置当前动作标记为 ACTION_CANCEL
        event.action = MotionEvent.ACTION_CANCEL
        // The copy is taken after the action is set to cancel and is then turned into a down, so
        // it keeps the current coordinates.
        val newEvent = MotionEvent.obtain(event)
        // 为了避免和当前事件有冲突将当前事件设置为新的事件消费取消事件的触摸
        dispatchTouchEvent(event)
        // 取消事件已经被消费,设置newEvent的动作标记为 ACTION_DOWN
        newEvent.action = MotionEvent.ACTION_DOWN
        val handled = dispatchTouchEvent(newEvent)
        newEvent.recycle()
        return handled
    }

    fun startLoading() {
        val listener = onLoadListener ?: return
        stateType = ImplPull.StateType.LOADING
        scrollState = ImplPull.ScrollState.NONE
        // Net target is footer height plus statusBarHeight, e.g. 120 + 69 = 189, whatever the
        // current scrollY.
        scroller.startScroll(0, scrollY, 0, -scrollY + activePull!!.measureHeight() + statusBarHeight, scrollDuration)
        invalidate()
        // The listener fires after the 400 ms scroll, once the footer is fully shown.
        postDelayed({ invokeOnLoad(listener) }, 400L)
    }

    fun startRefreshing() {
        val listener = onRefreshListener ?: return
        activePull = headerView
        stateType = ImplPull.StateType.LOADING
        scrollState = ImplPull.ScrollState.NONE
        // Net target is -(header height + statusBarHeight), e.g. -(150 + 69) = -219.
        scroller.startScroll(0, scrollY, 0, -scrollY - activePull!!.measureHeight() - statusBarHeight, scrollDuration)
        invalidate()
        postDelayed({ invokeOnRefresh(listener) }, 400L)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Any child that is not a header, footer or empty view becomes contentView; with several,
        // the last one wins.
        children.forEach {
            when (it) {
                is HeaderView -> headerView = it
                is EmptyView -> emptyView = it
                is FooterView -> footerView = it
                else -> contentView = it
            }
        }
        activePull = headerView
        // needsInitialRefresh limits the automatic refresh to the first attach, even if the view
        // is detached and reattached.
        if (autoRefresh && needsInitialRefresh) {
            released = true
            needsInitialRefresh = false
            startRefreshing()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!shouldIntercept) {
            // Until a drag is recognised, the base ViewGroup decides, so children keep normal taps
            // and scrolling.
            super.onInterceptTouchEvent(ev)
        } else shouldIntercept
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The header sits entirely above y=0 and appears only through a negative scrollY.
        headerView?.layout(0, 0 - headerView!!.measureHeight(), r, 0)
        contentView?.layout(0, 0, r, contentView!!.measuredHeight)
        emptyView?.layout(0, 0, r, emptyView!!.measuredHeight)
        footerView?.layout(0, contentView!!.measuredHeight, r, contentView!!.measuredHeight + footerView!!.measureHeight())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // 判断是否有头布局 限制抬头最大拖动距离
        if (headerView != null && onRefreshListener != null) {
            // HeadView 设定最大拖动距离
            maxDragHeight = if (headerView!!.dragMaxHeight <= 0) maxDragHeight else headerView!!.dragMaxHeight
        }
        if (footerView != null && onLoadListener != null && onRefreshListener == null) {
            // The footer's limit applies only when no header refresh is in use.
            maxDragHeight = if (footerView!!.dragMaxHeight <= 0) maxDragHeight else footerView!!.dragMaxHeight
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Cancel is treated like a finger lift: it either springs back or starts loading.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> settle()
            MotionEvent.ACTION_MOVE -> {
                if (shouldIntercept) {
                    released = false
                    applyScrollDamping()
                    return true
                } else if (deltaY != 0f && scrollY > -30 && scrollY < 30) {
                    // 接近原位时复位,并把当前事件作为 ACTION_DOWN 重新分发
                    scrollBy(0, -scrollY)
                    redispatching = false
                    // The same event object is reused as a down, so children start a fresh gesture
                    // from the current position.
                    event.action = MotionEvent.ACTION_DOWN
                    dispatchTouchEvent(event)
                }
            }
        }
        return true
    }

    // 滚动时调用,我们的自定义Scroller其实就是VIEW的mScrollY相关操作
    override fun scrollTo(x: Int, y: Int) {
        // Nothing scrolls before activePull is set; onAttachedToWindow sets it to the header.
        val pull = activePull ?: return
        pull.onOffsetChanged(y, maxDragHeight)
        if (scrollState == ImplPull.ScrollState.TOP) {
            // For the header, e.g. height 150: y=-100 is PULL and y=-160 is RELEASE; the footer
            // mirrors this with positive y.
            if (y > -pull.measureHeight()) {
                stateType = ImplPull.StateType.PULL
            } else {
                stateType = ImplPull.StateType.RELEASE
            }
        } else if (scrollState == ImplPull.ScrollState.BOTTOM) {
            if (y < pull.measureHeight()) {
                stateType = ImplPull.StateType.PULL
            } else {
                stateType = ImplPull.StateType.RELEASE
            }
        }
        // Skips the base call when the offset is unchanged, but onOffsetChanged and the state
        // update have already run.
        if (y != scrollY) {
            super.scrollTo(x, y)
        }
    }

    interface OnRefreshListener {
        fun onRefresh()
    }

    interface OnLoadListener {
        fun onLoad()
    }
}

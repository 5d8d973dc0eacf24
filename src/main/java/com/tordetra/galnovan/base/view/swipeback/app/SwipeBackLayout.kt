/*
 * Lets a rightward drag that starts at the left edge move the activity's content and, once let go
 * far enough, finish the activity. attachToActivity places this layout between the window's decor
 * view and its first child. onInterceptTouchEvent records where the press went down and takes over
 * the gesture, and onTouchEvent then moves the content with the finger. downX and fromEdge carry
 * the press from one method to the other.
 */
package com.tordetra.galnovan.base.view.swipeback.app

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tordetra.galnovan.base.utils.dp
import kotlin.math.abs

/**
 * Wraps an activity's content so that dragging it from the left edge to the right closes the
 * activity. A drag let go before a third of the width springs back.
 */
class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var activity: Activity? = null
    private val edgeSize = 20f.dp
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var fromEdge = false

    /** Moves the activity's content view into this layout, which takes its place in the window. */
    fun attachToActivity(activity: Activity) {
        this.activity = activity
        val decor = activity.window.decorView as ViewGroup
        // Without a child in the decor view, nothing is moved and this layout is not added.
        val content = decor.getChildAt(0) ?: return
        decor.removeView(content)
        addView(content)
        decor.addView(this)
    }

    private val content: View? get() = getChildAt(0)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                fromEdge = ev.x < edgeSize
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // Takes over only a mostly horizontal move past the touch slop: dx 30 with dy 10
                // is taken, dx 30 with dy 40 is not.
                return fromEdge && dx > touchSlop && dx > abs(ev.y - downY)
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val target = content ?: return false
        when (event.actionMasked) {
            // A press that no child consumed comes here; the gesture is kept only when it began at
            // the edge.
            MotionEvent.ACTION_DOWN -> return fromEdge
            // A drag back past the starting point leaves the content at 0.
            MotionEvent.ACTION_MOVE -> target.translationX = (event.x - downX).coerceAtLeast(0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A cancel always springs back. A release finishes the activity only past a third
                // of the width, which is more than 360px on a 1080px-wide layout.
                if (event.actionMasked == MotionEvent.ACTION_UP && target.translationX > width / 3f) {
                    activity?.finish()
                } else {
                    target.animate().translationX(0f).start()
                }
                fromEdge = false
            }
        }
        return true
    }
}

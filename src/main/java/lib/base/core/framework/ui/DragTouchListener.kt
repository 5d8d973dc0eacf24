package lib.base.core.framework.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * Touch listener that lets a floating view be dragged around inside its parent. The callback hears
 * when a touch on the view starts and when it ends; isClick tells the end of a plain tap (true)
 * from the end of a drag (false), so the caller can open something on a tap and tuck the view to
 * an edge after a drag.
 */
class DragTouchListener(private val view: View) : View.OnTouchListener {

    interface Callback {
        fun onDragStart(view: View?)

        fun onDragFinish(view: View?, isClick: Boolean)
    }

    var callback: Callback? = null

    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragged = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                startX = v.x
                startY = v.y
                dragged = false
                callback?.onDragStart(v)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                if (!dragged && (abs(dx) > touchSlop || abs(dy) > touchSlop)) dragged = true
                if (dragged) {
                    val parent = v.parent as? ViewGroup
                    val maxX = ((parent?.width ?: 0) - v.width).toFloat().coerceAtLeast(0f)
                    val maxY = ((parent?.height ?: 0) - v.height).toFloat().coerceAtLeast(0f)
                    v.x = if (parent == null) startX + dx else (startX + dx).coerceIn(0f, maxX)
                    v.y = if (parent == null) startY + dy else (startY + dy).coerceIn(0f, maxY)
                }
            }
            MotionEvent.ACTION_UP -> {
                callback?.onDragFinish(v, !dragged)
                dragged = false
            }
            MotionEvent.ACTION_CANCEL -> {
                callback?.onDragFinish(v, false)
                dragged = false
            }
        }
        return true
    }

    /** Puts the view back where its layout placed it. */
    fun reset() {
        dragged = false
        view.translationX = 0f
        view.translationY = 0f
    }
}

/*
 * A RecyclerView that, when inflated from XML, applies background attributes from the layout
 * through BackgroundFactory. While interceptTouchEvent is set, it gives up touches so they reach
 * other handlers.
 */
package com.tordetra.galnovan.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.BackgroundFactory

class BLRecyclerView : RecyclerView {

    // 为 true 时既不拦截也不处理触摸事件
    var interceptTouchEvent = false

    /**
     * Only the XML constructors call init, so an instance created in code gets no attribute-based
     * background.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // 解析自定义 XML 属性并设置背景
        BackgroundFactory.setViewBackground(context, attrs, this)

    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (interceptTouchEvent) return false
        return super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (interceptTouchEvent) return false
        return super.onTouchEvent(event)
    }

}

/*
 * A FrameLayout that copies every touch event it receives to an optional linked
 * LinkageScrollLayout, so two layouts can react to the same gesture. forwardTouchEvent goes
 * straight to FrameLayout's dispatch and skips this class's override, so the partner does not
 * forward the event back and two mutually linked layouts do not loop.
 */
package com.tordetra.galnovan.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

open class LinkageScrollLayout : FrameLayout {

    var linkageScrollLayout: LinkageScrollLayout? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    fun forwardTouchEvent(event: MotionEvent?) {
        super.dispatchTouchEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        linkageScrollLayout?.forwardTouchEvent(event)
        // The partner's result is ignored; only this layout's own dispatch decides whether the
        // event was handled.
        return super.dispatchTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

}

/*
 * A ViewPager whose swiping can be switched off. With scrollable false, which is the default, both
 * touch hooks return false, so the pager neither intercepts its children's touches nor handles its
 * own, and swipe paging stops.
 */
package com.tordetra.galnovan.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 可设置为滑动和不滑动
 */
class BaseViewPager : ViewPager {

    private var scrollable = false

    /**
     * A null context throws NullPointerException here.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    /**
     * 是否可以滑动
     * */
    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (scrollable) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (scrollable) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }
}

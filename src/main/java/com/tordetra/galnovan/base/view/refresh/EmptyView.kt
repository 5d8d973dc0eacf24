/*
 * A LinearLayout that answers the nested scrolling child calls with fixed replies instead of
 * forwarding them to a parent. Start, has-parent, pre-scroll and the six-argument dispatch all
 * return true, while stop and the dispatch taking a consumed array do nothing.
 */
package com.tordetra.galnovan.base.view.refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.NestedScrollingChild3

/**
 * Layout that reports every nested scrolling call as handled.
 */
open class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), NestedScrollingChild, NestedScrollingChild2, NestedScrollingChild3 {

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return true
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int): Boolean {
        return true
    }

    override fun stopNestedScroll(type: Int) {
    }

    /**
     * The consumed array is never written, so the caller gets back exactly the values it passed
     * in.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int, consumed: IntArray) {
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return true
    }

    /**
     * True is returned but consumed and offsetInWindow are left untouched, so a caller that trusts
     * the return value reads whatever it stored there, for example zeros.
     */
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        return true
    }
}

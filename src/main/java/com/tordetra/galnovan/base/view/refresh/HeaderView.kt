/*
 * Base for pull-container headers that mirrors FooterView: a vertical, centered LinearLayout that
 * inflates layoutId into itself and measures its own height for the container.
 */
package com.tordetra.galnovan.base.view.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galnovan.view.refresh.SpringView

abstract class HeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val layoutId: Int = -1) : LinearLayout(context, attrs, defStyleAttr), ImplPull {

    var refreshView: SpringView? = null

    open var dragMaxHeight: Int = 0

    init {
        initView()
    }

    /**
     * measure(0, 0) asks for the unconstrained size, so a 48-pixel-tall inflated layout gives 48
     * here.
     */
    override fun measureHeight(): Int {
        measure(0, 0)
        return measuredHeight
    }

    fun initView() {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        // Any id of zero or more is inflated with this view as parent; -1 leaves it empty.
        if (layoutId > -1) {
            LayoutInflater.from(context).inflate(layoutId, this)
        }
    }
}

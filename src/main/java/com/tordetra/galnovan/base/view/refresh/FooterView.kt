/*
 * Base for pull-container footers: it makes itself a vertical, centered LinearLayout, inflates
 * layoutId into itself, and reports its height by an unconstrained measure. Subclasses supply the
 * ImplPull callbacks.
 */
package com.tordetra.galnovan.base.view.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galnovan.view.refresh.SpringView

abstract class FooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val layoutId: Int = -1) : LinearLayout(context, attrs, defStyleAttr), ImplPull {

    var refreshView: SpringView? = null

    open var dragMaxHeight: Int = 0

    /**
     * layoutId is a constructor property, so it is already set when this init block runs.
     */
    init {
        initView()
    }

    override fun measureHeight(): Int {
        // A spec of 0 means UNSPECIFIED with size 0, so the result is the content's natural
        // height.
        measure(0, 0)
        return measuredHeight
    }

    fun initView() {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        // The default of -1 skips inflation, leaving an empty layout.
        if (layoutId > -1) {
            LayoutInflater.from(context).inflate(layoutId, this)
        }
    }
}

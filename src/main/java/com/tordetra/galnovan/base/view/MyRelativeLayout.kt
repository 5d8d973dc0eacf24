/*
 * A RelativeLayout that, while topPaddingEnabled is true, sets its top padding to zero before each
 * measure pass and keeps its left, right and bottom padding.
 */
package com.tordetra.galnovan.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class MyRelativeLayout : RelativeLayout {
    /**
     * 是否去掉顶部padding
     */
    @JvmField
    var topPaddingEnabled = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (topPaddingEnabled) {
            // Running this in onMeasure clears any top padding set later on the next measure;
            // turning the flag off afterwards does not restore the old value.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 设置是否去掉顶部padding
     */
    fun setCj(enabled: Boolean) {
        // No layout is requested here, so the change takes effect at the next measure pass.
        topPaddingEnabled = enabled
    }

}

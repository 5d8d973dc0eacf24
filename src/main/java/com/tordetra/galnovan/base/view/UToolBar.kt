package com.tordetra.galnovan.base.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.tordetra.galnovan.base.R
import com.tordetra.galnovan.base.utils.dpi

/**
 * Title bar of a page (PageDelegate.titleBar): a centred title, when a navigation icon is set a
 * back button at the start, and a row of menu views at the end.
 */
class UToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(ContextCompat.getColor(context, R.color.colorText))
        gravity = Gravity.CENTER
        isSingleLine = true
    }
    private val navigationView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER
        visibility = GONE
    }

    /** Row at the end of the bar that holds the page's menu views. */
    val menus = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }

    init {
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { addRule(CENTER_IN_PARENT) })
        addView(navigationView, LayoutParams(48f.dpi, 48f.dpi).apply {
            addRule(ALIGN_PARENT_START)
            addRule(CENTER_VERTICAL)
        })
        addView(menus, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply { addRule(ALIGN_PARENT_END) })
    }

    /** A bar of the navigation icon's height unless the layout gives one: centred children would otherwise stretch a wrap_content bar. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) MeasureSpec.makeMeasureSpec(48f.dpi, MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, height)
    }

    /** The title, read and set as a property or through [setTitle], as a Java bean's would be. */
    var title: CharSequence
        get() = titleView.text
        @JvmName("assignTitle") set(value) { titleView.text = value }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /**
     * Gives the page its bar: a white strip of the standard 48dp height behind the title.
     */
    fun setHasBar() {
        setBackgroundColor(Color.WHITE)
        minimumHeight = 48f.dpi
    }

    /** Shows the back button with the given icon; a tap runs onClick. */
    fun setNavigationIcon(@DrawableRes resId: Int, onClick: View.OnClickListener) {
        navigationView.setImageResource(resId)
        navigationView.setOnClickListener(onClick)
        navigationView.visibility = VISIBLE
    }
}

/*
 * Shows a horizontally scrolling strip of text tabs, colours the selected tab and draws a short
 * line under it in dispatchDraw. setTabTitles rebuilds the strip, and setViewPager builds it from
 * the adapter's page titles and listens to the pager: a selected page moves the selection, and
 * every page event is passed on to the listener given to setOnPageChangeListener. A tapped tab
 * moves the pager, the selection and then the click listener. currentTab is the state that
 * setCurrentTab writes and dispatchDraw reads.
 */
package com.tordetra.galnovan.base.view.smarttablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.tordetra.galnovan.base.R
import com.tordetra.galnovan.base.utils.dp
import com.tordetra.galnovan.base.utils.dpi

/**
 * A row of text tabs with a line under the selected one. The tabs come from setTabTitles or from
 * the pages of the ViewPager given to setViewPager, whose page changes then move the selection.
 */
class SmartTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    /** Told which tab was tapped. */
    interface OnTabClickListener {
        fun onTabClicked(index: Int)
    }

    private val tabStrip = LinearLayout(context)
    private val selectedColor = ContextCompat.getColor(context, R.color.colorMain)
    private val normalColor = ContextCompat.getColor(context, R.color.colorText)
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = selectedColor }
    private val indicatorHeight = 2f.dp
    private var currentTab = 0
    private var viewPager: ViewPager? = null
    private var onTabClickListener: OnTabClickListener? = null
    private var onPageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        isHorizontalScrollBarEnabled = false
        // Stretches the strip to at least the view's width, so that weight-1 tabs share the width
        // equally when they fit.
        isFillViewport = true
        addView(tabStrip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTabTitles(titles: List<String>) {
        tabStrip.removeAllViews()
        titles.forEachIndexed { index, title ->
            val tab = TextView(context).apply {
                text = title
                textSize = 15f
                gravity = Gravity.CENTER
                setPadding(16f.dpi, 10f.dpi, 16f.dpi, 10f.dpi)
                setOnClickListener {
                    viewPager?.currentItem = index
                    setCurrentTab(index)
                    onTabClickListener?.onTabClicked(index)
                }
            }
            // Width 0 with weight 1 gives each tab an equal share of the strip's width.
            tabStrip.addView(tab, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // Keeps the earlier selection when it still exists, clamped into range: with currentTab 4
        // and 3 titles it becomes 2. With no titles, -1 is raised to 0; getChildAt(0) is then
        // null, so nothing scrolls and no line is drawn.
        setCurrentTab(currentTab.coerceAtMost(titles.size - 1).coerceAtLeast(0))
    }

    fun setCurrentTab(position: Int) {
        currentTab = position
        for (i in 0 until tabStrip.childCount) {
            (tabStrip.getChildAt(i) as TextView).setTextColor(if (i == position) selectedColor else normalColor)
        }
        // Centres the tab in the view: a tab at left 300 and width 100, in a view 400 wide,
        // scrolls to 300 - 150 = 150.
        tabStrip.getChildAt(position)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) }
        // Redraws so that dispatchDraw moves the line to the new tab.
        invalidate()
    }

    fun setOnTabClickListener(listener: OnTabClickListener) {
        onTabClickListener = listener
    }

    /** Hears the page changes of the ViewPager given to setViewPager. */
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        onPageChangeListener = listener
    }

    /** One tab per page, titled with the adapter's page title; pages and tabs follow each other. */
    fun setViewPager(pager: ViewPager) {
        viewPager = pager
        val adapter = pager.adapter
        // Set before the strip is rebuilt, so that setTabTitles keeps the pager's current page
        // selected.
        currentTab = pager.currentItem
        setTabTitles((0 until (adapter?.count ?: 0)).map { adapter?.getPageTitle(it)?.toString() ?: "" })
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                onPageChangeListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                setCurrentTab(position)
                onPageChangeListener?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                onPageChangeListener?.onPageScrollStateChanged(state)
            }
        })
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // With no tab at currentTab, for example an empty strip, no line is drawn.
        val tab = tabStrip.getChildAt(currentTab) ?: return
        val bottom = tabStrip.bottom.toFloat()
        // The line covers the middle half of the tab: a 120px tab gets a line from 30px to 90px
        // past its left edge.
        val inset = tab.width / 4f
        canvas.drawRect(tab.left + inset, bottom - indicatorHeight, tab.right - inset, bottom, indicatorPaint)
    }
}

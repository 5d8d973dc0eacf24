/*
 * Snaps the banner one page per fling and keeps the base class's currentPosition on the page that
 * comes to rest. A PagerSnapHelper on the shared recyclerView settles each fling on one child.
 * Once scrolling is idle, that child's position becomes current and notifyPageChanged runs.
 */
package com.tordetra.galnovan.core.banner

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Banner whose pages snap one at a time; the page that settles becomes the current one.
 */
class BannerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerViewBannerBase<LinearLayoutManager, RecyclerView.Adapter<*>>(context, attrs, defStyleAttr) {

    /** Told the index of the tapped page. */
    fun interface OnBannerItemClickListener {
        fun onItemClick(position: Int)
    }

    private val snapHelper = PagerSnapHelper()

    init {
        // The base class init has already installed the horizontal layout manager, and snapHelper
        // is declared above this block, so both exist here.
        snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val snapped = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager!!.getPosition(snapped)
        // Only a real change notifies, so settling back on the same page neither redraws the dots
        // nor calls the listener.
        if (position != currentPosition) {
            currentPosition = position
            notifyPageChanged()
        }
    }

    override fun createLayoutManager(context: Context, orientation: Int): LinearLayoutManager {
        return LinearLayoutManager(context, orientation, false)
    }
}

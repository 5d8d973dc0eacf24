/*
 * Turns scroll events of a linear banner list into a current page index, and calls
 * notifyPageChanged only when that index changes. While the list moves, onScrolled picks the page
 * from how far the first visible item's right edge has travelled. Once a single item is visible,
 * onScrollStateChanged settles the page.
 */
package com.tordetra.galnovan.core.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewBannerNormal @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerViewBannerBase<LinearLayoutManager, NormalRecyclerAdapter>(context, attrs, defStyleAttr) {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val firstPosition: Int = layoutManager!!.findFirstVisibleItemPosition()
        val lastPosition: Int = layoutManager!!.findLastVisibleItemPosition()
        // Acts only when one item fills the view. Repeated settle events for the same item leave
        // currentPosition alone and send no notification.
        if (currentPosition != firstPosition && firstPosition == lastPosition) {
            currentPosition = firstPosition
            notifyPageChanged()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // With fewer than two items there is no other page to switch to.
        if (itemCount < 2) {
            return
        }
        val firstPosition: Int = layoutManager!!.findFirstVisibleItemPosition()
        val firstVisibleView: View? = layoutManager!!.findViewByPosition(firstPosition)
        val recyclerWidth: Float = width.toFloat()
        if (recyclerWidth == 0f || firstVisibleView == null) {
            return
        }
        // Example: with width 1000, a right edge at 900 gives 0.9, so the first item stays
        // current. At 150 it gives 0.15, so the next item becomes current. From 0.2 to 0.8 nothing
        // changes.
        val rate: Double = (firstVisibleView.getRight() / recyclerWidth).toDouble()
        when {
            rate > 0.8 -> {
                if (currentPosition != firstPosition) {
                    currentPosition = firstPosition
                    notifyPageChanged()
                }
            }
            rate < 0.2 -> {
                if (currentPosition != firstPosition + 1) {
                    currentPosition = firstPosition + 1
                    notifyPageChanged()
                }
            }
        }
    }

    /**
     * Builds a non-reversed layout in the requested orientation for the base class.
     */
    override fun createLayoutManager(context: Context, orientation: Int): LinearLayoutManager {
        return LinearLayoutManager(context, orientation, false)
    }

}

/*
 * Shows a horizontal row of images loaded from string URLs, laid out in reverse order with
 * neighbouring items overlapping by 7dp. setData installs a fresh adapter whose item views are
 * ImageFilterViews loaded through coil. The overlap decoration reads userAvatars to find the one
 * position left without overlap.
 */
package com.tordetra.galnovan.base.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tordetra.galnovan.base.utils.dpToPxInt

/**
 * 颠倒的横向Recycleview
 * */
class OverRecycleView(context: Context, attrs: AttributeSet?): RecyclerView(context, attrs) {

    /**
     * Only the decoration reads this, and setData does not change it.
     */
    var userAvatars: List<String> = ArrayList()

    init {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        linearLayoutManager.stackFromEnd = true
        linearLayoutManager.reverseLayout = true
        layoutManager = linearLayoutManager

        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                super.getItemOffsets(outRect, view, parent, state)
                // With three avatars, positions 0 and 1 get the negative offset and position 2
                // does not; with an empty list the compared index is -1, so every item overlaps.
                if (parent.getChildLayoutPosition(view) != userAvatars.size - 1) { // 下面实现中间item间距为-7dp
                    // A negative left offset pulls the item over its neighbour instead of spacing
                    // them apart.
                    outRect.left = dpToPxInt(-7f)
                }
            }
        })
    }

    /**
     * 设置用户数据
     * */
    fun setData(data: MutableList<String>) {
        // Each call replaces the whole adapter. The layout id goes unused because
        // onCreateViewHolder builds the view itself.
        this@OverRecycleView.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(-1, data) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                return BaseViewHolder(ImageFilterView(context))
            }

            override fun convert(holder: BaseViewHolder, item: String) {
                holder.itemView.run {
                    // The type check makes the ImageView load extension available on itemView.
                    if (this is ImageFilterView) {
                        load(item)
                    }
                }
            }
        }
    }
}

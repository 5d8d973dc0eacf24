package com.tordetra.galnovan.base.view.refresh

import android.content.Context
import android.util.AttributeSet

/**
 * SpringView's default footer: a loading indicator over a line saying what letting go will do.
 */
class CustomFootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FooterView(context, attrs) {

    private val tip = PullTip(this, "上拉加载更多", "释放立即加载", "正在加载...", "加载完成")

    override fun onOffsetChanged(offset: Int, maxOffset: Int) {
    }

    override fun onStateChanged(state: ImplPull.StateType) = tip.onStateChanged(state)
}

package com.tordetra.galnovan.base.view.refresh

import android.content.Context
import android.util.AttributeSet

/**
 * SpringView's default header: a loading indicator over a line saying what letting go will do.
 */
class CustomHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HeaderView(context, attrs) {

    private val tip = PullTip(this, "下拉刷新", "释放立即刷新", "正在刷新...", "刷新完成")

    override fun onOffsetChanged(offset: Int, maxOffset: Int) {
    }

    override fun onStateChanged(state: ImplPull.StateType) = tip.onStateChanged(state)
}

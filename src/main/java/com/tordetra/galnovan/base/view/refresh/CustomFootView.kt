package com.tordetra.galnovan.base.view.refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tordetra.galnovan.base.R
import com.tordetra.galnovan.base.utils.dpi
import com.tordetra.galnovan.base.view.DYLoadingView

/**
 * SpringView's default footer: a loading indicator over a line saying what letting go will do.
 */
class CustomFootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FooterView(context, attrs) {

    private val loadingView = DYLoadingView(context)
    private val tipView = TextView(context).apply {
        textSize = 13f
        setTextColor(ContextCompat.getColor(context, R.color.color_5e5e5e))
        text = "上拉加载更多"
    }

    init {
        setPadding(0, 12f.dpi, 0, 12f.dpi)
        addView(loadingView)
        addView(tipView)
    }

    override fun onOffsetChanged(offset: Int, maxOffset: Int) {
    }

    override fun onStateChanged(state: ImplPull.StateType) {
        when (state) {
            ImplPull.StateType.PULL -> tipView.text = "上拉加载更多"
            ImplPull.StateType.RELEASE -> tipView.text = "释放立即加载"
            ImplPull.StateType.LOADING -> {
                tipView.text = "正在加载..."
                loadingView.start()
            }
            ImplPull.StateType.LOAD_CLOSE -> {
                tipView.text = "加载完成"
                loadingView.stop()
            }
            ImplPull.StateType.NONE -> loadingView.stop()
        }
    }
}

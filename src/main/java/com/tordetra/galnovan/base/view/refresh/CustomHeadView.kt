package com.tordetra.galnovan.base.view.refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tordetra.galnovan.base.R
import com.tordetra.galnovan.base.utils.dpi
import com.tordetra.galnovan.base.view.DYLoadingView

/**
 * SpringView's default header: a loading indicator over a line saying what letting go will do.
 */
class CustomHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HeaderView(context, attrs) {

    private val loadingView = DYLoadingView(context)
    private val tipView = TextView(context).apply {
        textSize = 13f
        setTextColor(ContextCompat.getColor(context, R.color.color_5e5e5e))
        text = "下拉刷新"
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
            ImplPull.StateType.PULL -> tipView.text = "下拉刷新"
            ImplPull.StateType.RELEASE -> tipView.text = "释放立即刷新"
            ImplPull.StateType.LOADING -> {
                tipView.text = "正在刷新..."
                loadingView.start()
            }
            ImplPull.StateType.LOAD_CLOSE -> {
                tipView.text = "刷新完成"
                loadingView.stop()
            }
            ImplPull.StateType.NONE -> loadingView.stop()
        }
    }
}

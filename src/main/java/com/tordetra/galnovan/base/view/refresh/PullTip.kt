package com.tordetra.galnovan.base.view.refresh

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tordetra.galnovan.base.R
import com.tordetra.galnovan.base.utils.dpi
import com.tordetra.galnovan.base.view.DYLoadingView

/**
 * The body of SpringView's default header and footer: a loading indicator over a line saying what
 * letting go will do, in [view], with the texts of a pull, a release, the load and its end.
 */
internal class PullTip(view: LinearLayout, private val pull: String, private val release: String, private val loading: String, private val done: String) {

    private val loadingView = DYLoadingView(view.context)
    private val tipView = TextView(view.context).apply {
        textSize = 13f
        setTextColor(ContextCompat.getColor(context, R.color.color_5e5e5e))
        text = pull
    }

    init {
        view.setPadding(0, 12f.dpi, 0, 12f.dpi)
        view.addView(loadingView)
        view.addView(tipView)
    }

    fun onStateChanged(state: ImplPull.StateType) {
        when (state) {
            ImplPull.StateType.PULL -> tipView.text = pull
            ImplPull.StateType.RELEASE -> tipView.text = release
            ImplPull.StateType.LOADING -> {
                tipView.text = loading
                loadingView.start()
            }
            ImplPull.StateType.LOAD_CLOSE -> {
                tipView.text = done
                loadingView.stop()
            }
            ImplPull.StateType.NONE -> loadingView.stop()
        }
    }
}

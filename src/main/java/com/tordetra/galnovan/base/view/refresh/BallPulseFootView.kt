/*
 * Footer for the pull container that inflates its ball-pulse layout through FooterView and drives
 * the loading animation from pull state changes, ignoring drag offsets.
 */
package com.tordetra.galnovan.base.view.refresh

import android.content.Context
import android.util.AttributeSet
import com.tordetra.galnovan.base.R
import com.tordetra.galnovan.base.view.DYLoadingView

class BallPulseFootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FooterView(context, attrs, layoutId = R.layout.view_ballpulse_footer) {

    override fun onOffsetChanged (offset: Int, maxOffset: Int) {
    }

    override fun onStateChanged(state: ImplPull.StateType)
    {
        // The view is looked up again on every state change; PULL starts it, NONE and LOAD_CLOSE
        // stop it, and any other state leaves it running or stopped as it was.
        val mLoadView = findViewById<DYLoadingView>(R.id.loadView)
        when (state) {
            ImplPull.StateType.NONE -> mLoadView.stop()
            ImplPull.StateType.PULL -> mLoadView.start()
            ImplPull.StateType.LOAD_CLOSE -> mLoadView.stop()
            else -> {
            }
        }
    }
}

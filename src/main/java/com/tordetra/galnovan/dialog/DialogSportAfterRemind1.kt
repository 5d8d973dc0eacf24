package com.tordetra.galnovan.dialog

import android.content.Context
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.databinding.DialogSportAfterRemind1Binding
import com.tordetra.galnovan.socket.PushBean

/**
 * Uses the same tag string as DialogSportAfterRemind0 and shows the push text, sized to the full
 * screen width.
 */
class DialogSportAfterRemind1(private val pushBean: PushBean) : BaseDialogFragment<DialogSportAfterRemind1Binding>("DialogSportAfterRemind", 0.5f, dialogWidth = getScreenWidth().toInt(), dialogAnimationRes = R.style.AnimationFadeRondom) {
    override fun DialogSportAfterRemind1Binding.initBinding(context: Context) {
        tvZhtx.text = pushBean.text
    }
}

package com.tordetra.galnovan.dialog

import android.content.Context
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.databinding.DialogSportAfterRemind0Binding
import com.tordetra.galnovan.socket.PushBean

/**
 * Uses the same tag string as DialogSportAfterRemind1 and shows the push text, sized to the full
 * screen width.
 */
class DialogSportAfterRemind0(private val pushBean: PushBean) : BaseDialogFragment<DialogSportAfterRemind0Binding>("DialogSportAfterRemind", 0.5f, dialogWidth = getScreenWidth().toInt(), dialogAnimationRes = R.style.AnimationFadeRondom) {
    override fun DialogSportAfterRemind0Binding.initBinding(context: Context) {
        tvZhtx.text = pushBean.text
    }
}

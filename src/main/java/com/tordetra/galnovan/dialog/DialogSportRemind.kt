package com.tordetra.galnovan.dialog

import android.content.Context
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.databinding.DialogSportRemindBinding
import com.tordetra.galnovan.socket.PushBean

/**
 * Shows the push text in tvZhtx, with full screen width in pixels as marginWidth and the fade
 * style.
 */
class DialogSportRemind(private val pushBean: PushBean) : BaseDialogFragment<DialogSportRemindBinding>("DialogSportRemind", 0.5f, dialogWidth = getScreenWidth().toInt(), dialogAnimationRes = R.style.AnimationFadeRondom) {
    override fun DialogSportRemindBinding.initBinding(context: Context) {
        tvZhtx.text = pushBean.text
    }
}

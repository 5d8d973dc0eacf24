package com.tordetra.galnovan.dialog

import android.content.Context
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.databinding.DialogYesterdayEvaluationRemindBinding
import com.tordetra.galnovan.socket.PushBean

/**
 * Shows the push text in tvZhtx, passing 0.5f and full screen width as marginWidth, with the fade
 * style.
 */
class DialogYesterdayEvaluationRemind(private val pushBean: PushBean) : BaseDialogFragment<DialogYesterdayEvaluationRemindBinding>("DialogYesterdayEvaluationRemind", 0.5f, dialogWidth = getScreenWidth().toInt(), dialogAnimationRes = com.tordetra.galnovan.R.style.AnimationFadeRondom) {
    override fun DialogYesterdayEvaluationRemindBinding.initBinding(context: Context) {
        tvZhtx.text = pushBean.text
    }
}

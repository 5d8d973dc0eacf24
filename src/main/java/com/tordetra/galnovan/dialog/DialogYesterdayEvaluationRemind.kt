package com.tordetra.galnovan.dialog

import android.content.Context
import androidx.core.os.bundleOf
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.databinding.DialogYesterdayEvaluationRemindBinding
import com.tordetra.galnovan.socket.PushBean

/**
 * Shows the push text in tvZhtx, passing 0.5f and full screen width as marginWidth, with the fade
 * style.
 */
class DialogYesterdayEvaluationRemind(pushBean: PushBean? = null) : BaseDialogFragment<DialogYesterdayEvaluationRemindBinding>("DialogYesterdayEvaluationRemind", 0.5f, dialogWidth = getScreenWidth().toInt(), dialogAnimationRes = com.tordetra.galnovan.R.style.AnimationFadeRondom) {
    init {
        pushBean?.let { arguments = bundleOf("pushBean" to it) }
    }

    /**
     * Kept in the arguments, which a dialog that the system builds again (after a turn of the
     * screen, say) gets back.
     */
    private val pushBean get() = requireArguments().getSerializable("pushBean") as PushBean

    override fun DialogYesterdayEvaluationRemindBinding.initBinding(context: Context) {
        tvZhtx.text = pushBean.text
    }
}

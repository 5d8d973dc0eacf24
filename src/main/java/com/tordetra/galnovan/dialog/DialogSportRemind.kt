package com.tordetra.galnovan.dialog

import android.content.Context
import androidx.core.os.bundleOf
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.databinding.DialogSportRemindBinding
import com.tordetra.galnovan.socket.PushBean

/**
 * Shows the push text in tvZhtx, with full screen width in pixels as marginWidth and the fade
 * style.
 */
class DialogSportRemind(pushBean: PushBean? = null) : BaseDialogFragment<DialogSportRemindBinding>("DialogSportRemind", 0.5f, dialogWidth = getScreenWidth().toInt(), dialogAnimationRes = R.style.AnimationFadeRondom) {
    init {
        pushBean?.let { arguments = bundleOf("pushBean" to it) }
    }

    /**
     * Kept in the arguments, which a dialog that the system builds again (after a turn of the
     * screen, say) gets back.
     */
    private val pushBean get() = requireArguments().getSerializable("pushBean") as PushBean

    override fun DialogSportRemindBinding.initBinding(context: Context) {
        tvZhtx.text = pushBean.text
    }
}

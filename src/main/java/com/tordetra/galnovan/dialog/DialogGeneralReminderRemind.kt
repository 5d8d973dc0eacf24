package com.tordetra.galnovan.dialog

import android.content.Context
import androidx.core.os.bundleOf
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.databinding.DialogWarnZhtxBinding
import com.tordetra.galnovan.socket.PushBean

/**
 * Shows the push text unchanged at full screen width in the alpha notify style, with no other
 * handling.
 */
class DialogGeneralReminderRemind(
    pushBean: PushBean? = null
) : BaseDialogFragment<DialogWarnZhtxBinding>(
    TAG = "DialogGeneralReminderRemind",
    0.5F,
    dialogWidth = getScreenWidth().toInt(),
    dialogAnimationRes = R.style.style_dialog_alpha_notify
) {
    init {
        pushBean?.let { arguments = bundleOf("pushBean" to it) }
    }

    /**
     * Kept in the arguments, which a dialog that the system builds again (after a turn of the
     * screen, say) gets back.
     */
    private val pushBean get() = requireArguments().getSerializable("pushBean") as PushBean

    override fun DialogWarnZhtxBinding.initBinding(context: Context) {
        tvZhtx.text = pushBean.text
    }
}

package com.tordetra.galnovan.dialog

import android.content.Context
import androidx.core.os.bundleOf
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.databinding.DialogSnackLunchRemindBinding
import com.tordetra.galnovan.socket.PushBean

/**
 * Shares the DialogSnackLunchRemindBinding layout with DialogSnackLunchAfterRemind. Only the TAG
 * and the push text differ.
 */
class DialogSnackLunchBeforeRemind(
    pushBean: PushBean? = null
) : BaseDialogFragment<DialogSnackLunchRemindBinding>(
    TAG = "DialogSnackLunchBeforeRemind",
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

    override fun DialogSnackLunchRemindBinding.initBinding(context: Context) {
        tvZhtx.text = pushBean.text
    }
}

package com.tordetra.galnovan.dialog

import android.content.Context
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
    private val pushBean: PushBean
) : BaseDialogFragment<DialogSnackLunchRemindBinding>(
    TAG = "DialogSnackLunchBeforeRemind",
    0.5F,
    dialogWidth = getScreenWidth().toInt(),
    dialogAnimationRes = R.style.style_dialog_alpha_notify
) {

    override fun DialogSnackLunchRemindBinding.initBinding(context: Context) {
        tvZhtx.text = pushBean.text
    }
}

package com.tordetra.galnovan.dialog

import android.content.Context
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.databinding.DialogStretchAerobicResistanceSportRemindBinding
import com.tordetra.galnovan.socket.PushBean

/**
 * Shows the push text unchanged, at full screen width, in the alpha notify style. No click
 * handling is set up here.
 */
class DialogAerobicResistanceSportRemind(
    private val pushBean: PushBean
) : BaseDialogFragment<DialogStretchAerobicResistanceSportRemindBinding>(
    TAG = "DialogAerobicResistanceSportRemind",
    0.5F,
    dialogWidth = getScreenWidth().toInt(),
    dialogAnimationRes = R.style.style_dialog_alpha_notify
) {
    override fun DialogStretchAerobicResistanceSportRemindBinding.initBinding(context: Context) {
        tvZhtx.text = pushBean.text
    }
}

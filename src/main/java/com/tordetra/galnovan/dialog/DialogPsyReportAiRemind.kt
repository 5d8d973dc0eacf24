package com.tordetra.galnovan.dialog

import android.content.Context
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.databinding.DialogSportAfterRemind1Binding
import com.tordetra.galnovan.socket.PushBean

/**
 * Reuses the DialogSportAfterRemind1Binding layout, which DialogSleepRemind also uses. Here the
 * push text is shown as-is, without icons.
 */
class DialogPsyReportAiRemind(
    private val pushBean: PushBean
) : BaseDialogFragment<DialogSportAfterRemind1Binding>(
    TAG = "DialogPsyReportAiRemind",
    0.5F,
    dialogWidth = getScreenWidth().toInt(),
    dialogAnimationRes = R.style.style_dialog_alpha_notify
) {

    override fun DialogSportAfterRemind1Binding.initBinding(context: Context) {
        tvZhtx.text = pushBean.text
    }
}

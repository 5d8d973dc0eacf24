package com.tordetra.galnovan.dialog

import android.content.Context
import androidx.core.os.bundleOf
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
    pushBean: PushBean? = null
) : BaseDialogFragment<DialogSportAfterRemind1Binding>(
    TAG = "DialogPsyReportAiRemind",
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

    override fun DialogSportAfterRemind1Binding.initBinding(context: Context) {
        tvZhtx.text = pushBean.text
    }
}

package com.tordetra.galnovan.dialog

import android.content.Context
import androidx.core.os.bundleOf
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.databinding.DialogSportAfterRemind1Binding
import com.tordetra.galnovan.socket.PushBean

/**
 * Uses the same tag string as DialogSportAfterRemind0 and shows the push text, sized to the full
 * screen width.
 */
class DialogSportAfterRemind1(pushBean: PushBean? = null) : BaseDialogFragment<DialogSportAfterRemind1Binding>("DialogSportAfterRemind", 0.5f, dialogWidth = getScreenWidth().toInt(), dialogAnimationRes = R.style.AnimationFadeRondom) {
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

package com.tordetra.galnovan.dialog

import android.content.Context
import androidx.core.os.bundleOf
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.databinding.DialogFoodBeforeRemindBinding
import com.tordetra.galnovan.socket.PushBean

/**
 * Shows the push text as-is in a dialog as wide as the screen, using the alpha notify style.
 */
class DialogFoodRemind(pushBean: PushBean? = null):BaseDialogFragment<DialogFoodBeforeRemindBinding>(
    TAG="DialogFoodRemind",
    0.5F,
    dialogWidth = getScreenWidth().toInt(),
    dialogAnimationRes = R.style.style_dialog_alpha_notify){
    init {
        pushBean?.let { arguments = bundleOf("pushBean" to it) }
    }

    /**
     * Kept in the arguments, which a dialog that the system builds again (after a turn of the
     * screen, say) gets back.
     */
    private val pushBean get() = requireArguments().getSerializable("pushBean") as PushBean

    override fun DialogFoodBeforeRemindBinding.initBinding(context: Context) {
        tvZhtx.text = pushBean.text
    }
}

package com.tordetra.galnovan.dialog

import android.content.Context
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.databinding.DialogFoodBeforeRemindBinding
import com.tordetra.galnovan.socket.PushBean

/**
 * Shows the push text as-is in a dialog as wide as the screen, using the alpha notify style.
 */
class DialogFoodRemind(private val pushBean: PushBean):BaseDialogFragment<DialogFoodBeforeRemindBinding>(
    TAG="DialogFoodRemind",
    0.5F,
    dialogWidth = getScreenWidth().toInt(),
    dialogAnimationRes = R.style.style_dialog_alpha_notify){
    override fun DialogFoodBeforeRemindBinding.initBinding(context: Context) {
        tvZhtx.text = pushBean.text
    }
}

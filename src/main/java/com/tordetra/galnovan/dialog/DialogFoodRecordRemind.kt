package com.tordetra.galnovan.dialog

import android.content.Context
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.databinding.DialogFoodRecordRemindBinding
import com.tordetra.galnovan.socket.PushBean

/**
 * Shows the push text as-is. Its TAG is not the class name, so anything keyed on the tag sees
 * DialogFoodBreakfastRecordRemind.
 */
class DialogFoodRecordRemind(
    private val pushBean: PushBean
) : BaseDialogFragment<DialogFoodRecordRemindBinding>(
    TAG = "DialogFoodBreakfastRecordRemind",
    0.5F,
    dialogWidth = getScreenWidth().toInt(),
    dialogAnimationRes = R.style.style_dialog_alpha_notify
) {
    override fun DialogFoodRecordRemindBinding.initBinding(context: Context) {
        tvZhtx.text = pushBean.text

    }
}

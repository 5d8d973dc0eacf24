package com.tordetra.galnovan.dialog

import android.content.Context
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.databinding.DialogSportAfterDrinkWaterRemindBinding
import com.tordetra.galnovan.socket.PushBean

/**
 * Shows the push text in tvZhtx, passing 0.5f and the full screen width in pixels as marginWidth,
 * with the fade animation style.
 */
class DialogSportAfterDrinkWaterRemind(private val pushBean: PushBean) : BaseDialogFragment<DialogSportAfterDrinkWaterRemindBinding>("DialogSportAfterDrinkWaterRemind", 0.5f, dialogWidth = getScreenWidth().toInt(), dialogAnimationRes = com.tordetra.galnovan.R.style.AnimationFadeRondom) {
    override fun DialogSportAfterDrinkWaterRemindBinding.initBinding(context: Context) {
        tvZhtx.text = pushBean.text
    }
}

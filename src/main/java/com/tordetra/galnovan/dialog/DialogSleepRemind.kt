/*
 * Shows a pushed sleep reminder with its text placed between two icons. Each icon is scaled to the
 * text size and added as an image span. The pushBean is stored in the fragment arguments so it can
 * be read when the view is built.
 */
package com.tordetra.galnovan.dialog

import android.content.Context
import androidx.core.os.bundleOf
import app.core.common.ui.text.RichTextBuilder
import app.common.kit.ui.span.CenteredImageSpan as DrawableSpan
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getDrawable as getDrawableCompat
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.databinding.DialogSportAfterRemind1Binding
import com.tordetra.galnovan.socket.PushBean

class DialogSleepRemind(
    pushBean: PushBean? = null
) : BaseDialogFragment<DialogSportAfterRemind1Binding>(
    TAG = "DialogSleepRemind",
    0.5F,
    dialogWidth = getScreenWidth().toInt(),
    dialogAnimationRes = R.style.style_dialog_alpha_notify
) {
    init {
        // With no pushBean, no arguments are set, and reading pushBean later fails in
        // requireArguments.
        pushBean?.let { arguments = bundleOf("pushBean" to it) }
    }

    /**
     * Kept in the arguments, which a dialog that the system builds again (after a turn of the
     * screen, say) gets back.
     */
    private val pushBean get() = requireArguments().getSerializable("pushBean") as PushBean

    override fun DialogSportAfterRemind1Binding.initBinding(context: Context) {
        val richTextBuilder = RichTextBuilder()
        // The icon's bounds are a square as wide as the text size. For example, a text size of
        // 42.0 px gives bounds of 0, 0, 42, 42.
        getDrawableCompat(R.drawable.sleep_icon_toast_hint_left)?.apply {
            setBounds(
                0,
                0,
                tvZhtx.paint.textSize.toInt(),
                tvZhtx.paint.textSize.toInt()
            )
        }?.let { richTextBuilder.appendSpan("", DrawableSpan(it)) }

        // The text goes between the two icons, so the order of these appends sets the layout.
        richTextBuilder.append(pushBean.text)
        getDrawableCompat(R.drawable.icon_toast_dimoer)?.apply {
            setBounds(
                0,
                0,
                tvZhtx.paint.textSize.toInt(),
                tvZhtx.paint.textSize.toInt()
            )
        }?.let { richTextBuilder.appendSpan("", DrawableSpan(it)) }

        // The builder itself is passed as the text, so its spans reach the view.
        tvZhtx.text = richTextBuilder
    }
}

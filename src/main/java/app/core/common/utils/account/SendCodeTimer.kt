package app.core.common.utils.account

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Countdown on a "send verification code" view: disabled and showing the seconds left, then
 * enabled again with its first text.
 */
class SendCodeTimer(
    private val view: TextView,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    private val text: CharSequence = view.text

    override fun onTick(millisUntilFinished: Long) {
        view.isEnabled = false
        view.text = "${(millisUntilFinished + 999) / 1000}秒后重新获取"
    }

    override fun onFinish() {
        view.isEnabled = true
        view.text = text
    }
}

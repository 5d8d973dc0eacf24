/*
 * Runs the reset-password screen: it builds the policy and tip text, wires the submit, send-code
 * and login taps, and reacts to results the LoginViewModel posts on okEvent. Taps pass a shared
 * click lock, which ClickUnlockTask releases 500 ms later on a background HandlerThread. Sending a
 * code and submitting both validate trimmed input first, and only then hand encrypted values to
 * the view model. When okEvent reports a finished reset, saved login info is cleared, the login
 * screen opens and this activity finishes.
 */
package com.tordetra.galnovan.login

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseActivity
import com.tordetra.galnovan.base.utils.getColor as getColorCompat
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.setCheckedListeners
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.databinding.ActivityResetPassword1Binding
import com.tordetra.galnovan.Router
import com.tordetra.galnovan.http.login.LoginViewModel
import kotlin.LazyThreadSafetyMode
import app.core.common.ui.text.RichTextBuilder
import app.base.page.PageDelegate
import app.net.SettingsHolder
import app.core.common.utils.account.InputValidator
import app.core.common.utils.account.PasswordVisibility
import app.core.common.utils.account.PhoneEncryptor
import app.core.common.utils.account.SendCodeTimer
import app.ui.span.AgreementSpan

class ResetPasswordActivity : BaseActivity<ActivityResetPassword1Binding>() {

    /**
     * ViewModelProvider scopes this to the activity, so the instance survives configuration
     * changes; NONE skips lazy locking, so first access must come from one thread.
     */
    private val loginService: LoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }

    override fun ActivityResetPassword1Binding.initBinding(savedInstanceState: Bundle?) {
        val privacyPolicy = RichTextBuilder(getStringById(R.string.privacy_policy_tip))
        privacyPolicy.appendSpan(getStringById(R.string.commern_service_protocol),
            AgreementSpan(activity, 1), ForegroundColorSpan(getColorCompat(R.color.green)))
            .append(getStringById(R.string.and))
            .appendSpan(getStringById(R.string.privacy_policy),
                AgreementSpan(activity, 2), ForegroundColorSpan(getColorCompat(R.color.green)))
        // Without LinkMovementMethod, clickable spans in the text get no taps; the transparent
        // highlight hides the tap background.
        tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        tvPolicy.highlightColor = Color.TRANSPARENT
        tvPolicy.text = privacyPolicy

        val textTip = RichTextBuilder(getStringById(R.string.find_old_phone_tip))
        // The local textTip shadows the binding's view, so this.textTip is needed to reach the
        // TextView.
        this.textTip.text = textTip
    }

    override fun ActivityResetPassword1Binding.initListener() {
        // Inside this binding-receiver function this is the binding, so the activity is captured
        // for finish.
        val that = this@ResetPasswordActivity

        // --- 观察 ViewModel 事件 ---
        loginService.okEvent.observe(activity) {
            // Values other than SEND_CODE and RESET_PASS match no branch and are ignored.
            when (it) {
                loginService.SEND_CODE -> {
                    // 60000 ms total at 1000 ms steps gives sixty one-second ticks on the send
                    // button.
                    SendCodeTimer(mainContent.tvSendVerification, 60000, 1000).start()
                    showToast(R.string.operation_success)
                }
                loginService.RESET_PASS -> {
                    // Login info is cleared before the login screen opens, and finish drops this
                    // screen from the back stack.
                    SettingsHolder.settings.clearLoginInfo()
                    Router.loginIntent().launchWithContext(activity)
                    that.finish()
                }
            }
        }

        val clickListener = View.OnClickListener { view ->
            if (isClickLocked) return@OnClickListener
            // A tap at 0 ms takes the lock, a tap at 300 ms is dropped and one at 600 ms runs,
            // because the unlock fires 500 ms after the lock is taken.
            isClickLocked = true
            // Each accepted tap starts its own thread, which quits right after it runs the unlock.
            val handlerThread = HandlerThread("doClick")
            handlerThread.start()
            Handler(handlerThread.looper).postDelayed({ ClickUnlockTask.run(); handlerThread.quit() }, 500)
            // The unlock is posted before this try, so the lock is still released when a handler
            // throws; exceptions are only printed.
            try {
                when (view.id) {
                    R.id.tvSubmit -> submit(this@initListener)
                    R.id.tv_send_verification -> getVerificationCode(this@initListener)

                    R.id.tvLogin -> {
                        SettingsHolder.settings.clearLoginInfo()
                        Router.loginIntent().launchWithContext(that)
                        finish()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // View binding names tv_send_verification as tvSendVerification, so these three views
        // match the ids dispatched above.
        arrayOf(tvSubmit, mainContent.tvSendVerification, tvLogin).forEach {
            it.setOnClickListener(clickListener)
        }

        // Each checkbox toggles whether its own password field shows plain text.
        setCheckedListeners(mainContent.cbPassword, mainContent.cbConfrimPassword) { cb, isCheck ->
            when (cb.id) {
                R.id.cb_password -> PasswordVisibility.setPasswordVisible(isCheck, mainContent.etPassword)
                R.id.cb_confrim_password -> PasswordVisibility.setPasswordVisible(isCheck, mainContent.etPasswordConfirm)
            }
        }
    }

    override fun ActivityResetPassword1Binding.initPage(layout: PageDelegate<ActivityResetPassword1Binding>) {
        layout.titleBar {
            setTitle(getStringById(R.string.reset_password))
        }
    }

    private fun getVerificationCode(binding: ActivityResetPassword1Binding) {
        val phoneNum = binding.mainContent.etPhone.text.toString().trim()

        // An invalid phone sends no request; a valid number is encrypted before it reaches the
        // view model.
        if (InputValidator.isPhoneInvalid(phoneNum)) {
            showToast(R.string.input_phone_tip)
            return
        }

        // 发起请求的逻辑放在 ViewModel
        loginService.getVerificationCode(PhoneEncryptor.encrypt(phoneNum), 2)
    }

    /**
     * Checks run in the order phone, new password, confirmation, match, code; the first failure
     * shows its toast and returns, so forgetPassword runs only when all pass.
     */
    private fun submit(binding: ActivityResetPassword1Binding) {

        // 获取并清理字符串 (使用 trim)
        val phoneNum = binding.mainContent.etPhone.text.toString().trim()
        val newPassword = binding.mainContent.etPassword.text.toString().trim()
        val confirmPassword = binding.mainContent.etPasswordConfirm.text.toString().trim()
        val verificationCode = binding.mainContent.etVerificationCode.text.toString().trim()

        if (InputValidator.isPhoneInvalid(phoneNum)) {
            showToast(R.string.input_phone_tip);return
        }
        if (InputValidator.isPasswordInvalid(newPassword)) {
            showToast(R.string.pwd_fmt_tip);return
        }
        if (InputValidator.isPasswordInvalid(confirmPassword)) {
            showToast(R.string.pwd_fmt_tip);return
        }
        if (InputValidator.isPasswordMismatch(newPassword, confirmPassword)) {
            showToast(R.string.two_password_diff);return
        }
        if (InputValidator.isCodeInvalid(verificationCode)) {
            showToast(R.string.input_proof_code_tip);return
        }

        // The phone and both passwords go through the same encryptor, while the code is sent as
        // typed after trimming.
        val encryptPhone = PhoneEncryptor.encrypt(phoneNum)
        val encryptPassword = PhoneEncryptor.encrypt(newPassword)
        val encryptConfirmPassword = PhoneEncryptor.encrypt(confirmPassword)

        loginService.forgetPassword(
            encryptPhone,
            encryptPassword,
            encryptConfirmPassword,
            verificationCode,
            "",
        )
    }
}

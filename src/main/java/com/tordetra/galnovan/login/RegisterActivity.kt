/*
 * Collects a phone number, two passwords and a verification code, checks them, and sends a
 * registration request through the LoginViewModel. initBinding builds the agreement and tip texts,
 * and initPage sets the title. initListener ties everything together: a single click listener
 * routes taps to register() or to a code request. Results from either come back as Int codes on
 * okEvent. Every accepted click sets the shared isClickLocked flag, and a background handler
 * clears it 500 ms later through ClickGuardResetter, so taps inside that window are dropped.
 */
package com.tordetra.galnovan.login

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.net.SettingsHolder
import app.ui.span.AgreementSpan
import app.base.page.PageDelegate
import app.core.common.ui.text.RichTextBuilder
import app.image.updateUtils
import app.core.common.utils.account.InputValidator
import app.core.common.utils.account.PasswordVisibility
import app.core.common.utils.account.PhoneEncryptor
import app.core.common.utils.account.SendCodeTimer
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseActivity
import com.tordetra.galnovan.base.utils.getColor as getColorCompat
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.setCheckedListeners
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.databinding.ActivityRegister1Binding
import com.tordetra.galnovan.Router
import com.tordetra.galnovan.http.login.LoginViewModel
import java.util.HashMap
import kotlin.LazyThreadSafetyMode

/**
 * 注册
 */
class RegisterActivity : BaseActivity<ActivityRegister1Binding>() {

    /**
     * 注册处理
     *
     */
    private fun register(binding: ActivityRegister1Binding) {
        // Values are trimmed, so input made only of spaces is treated as empty by the checks
        // below.
        val phone = binding.mainContent.etPhone.text.toString().trim()
        var password = binding.mainContent.etPassword.text.toString().trim()
        val password2 = binding.mainContent.etPasswordConfirm.text.toString().trim()
        val code = binding.mainContent.etVerificationCode.text.toString().trim()
        val check = binding.cbAgreement.isChecked

        // 基础检查
        when {
            InputValidator.isPhoneEmpty(phone) -> return showToast(R.string.phone_empty_tip)
            InputValidator.isPasswordInvalid(password) ||
                    InputValidator.isPasswordInvalid(password2) -> return showToast(R.string.password_tip)

            InputValidator.isMismatch(password, password2) -> return showToast(R.string.password_not_match)
            InputValidator.isCodeEmpty(code) -> return showToast(R.string.auth_code_empty_tip)
            !check -> return showToast(R.string.check_register_tip)
        }
        // 加密
        val loginName = PhoneEncryptor.encrypt(phone)
        // password is reassigned so that only the encoded form goes into params.
        password = PhoneEncryptor.encrypt(password)
        val confirmPassword = PhoneEncryptor.encrypt(password2)
        // The encoded phone is saved as the user name before the request is sent, whatever the
        // later outcome.
        SettingsHolder.settings.userName = loginName
        // 准备数据
        val params = HashMap<String, Any>()
        params["phone"] = loginName
        params["newPassword"] = password
        params["confirmPassword"] = confirmPassword
        params["checkCode"] = code
        // activationCode and priClaId are always sent empty, and isRead can only be true here
        // because an unchecked box already returned.
        params["activationCode"] = ""
        params["isRead"] = check
        params["priClaId"] = ""
        // 上报
        view?.setLoadingVisible(true)
        // The request is sent only inside this callback, once a tenant arrives, and the loading
        // view stays shown until then; a null tenant is sent as an empty string.
        updateUtils.uploadUserScan { tenant: String? ->
            params["tenant"] = tenant ?: ""
            view?.setLoadingVisible(false)
            // The result is delivered on okEvent, which initListener observes.
            loginService.register(params)
        }
    }

    override fun ActivityRegister1Binding.initBinding(savedInstanceState: Bundle?) {
        val binding = this
        // 用户协议
        val agreement = RichTextBuilder(getStringById(R.string.register_agreement_tip))
            .appendClickable(getStringById(R.string.protocol_agreement), AgreementSpan(activity, 1), ForegroundColorSpan(getColorCompat(R.color.c_ed2105)))
            .append(getStringById(R.string.symbol))
            .appendClickable(getStringById(R.string.privacy_policy), AgreementSpan(activity, 2), ForegroundColorSpan(getColorCompat(R.color.c_ed2105)))
        // The clickable spans only respond to taps with LinkMovementMethod set, and the
        // transparent highlight hides the tap highlight.
        binding.tvPolicy.setMovementMethod(LinkMovementMethod.getInstance())
        binding.tvPolicy.setHighlightColor(Color.TRANSPARENT)
        binding.tvPolicy.setText(agreement)
        // Places the app name in its own color between two fixed texts.
        val tip = RichTextBuilder("")
            .append(getStringById(R.string.agree_service_tip))
            .appendColored(getStringById(com.tordetra.galnovan.R.string.app_name), ForegroundColorSpan(getColorCompat(R.color.c_ffd53f)))
            .append(getStringById(R.string.terms_tip))
        binding.textTip.setText(tip)
    }

    override fun ActivityRegister1Binding.initListener() {
        val binding = this
        // 发送验证码及注册回调
        loginService.okEvent.observe(this@RegisterActivity) { result: Int? ->
            if (result != null && result == loginService.SEND_CODE) {
                // 开始倒计时
                val handler = binding.mainContent.tvSendVerification
                // The send-verification view gets a total of 60 * 1000 = 60000 ms with a 1000 ms
                // interval, which is 60 ticks.
                val timer = SendCodeTimer(handler, 60 * 1000.toLong(), 1000)
                timer.start()
                showToast(R.string.send_code_tost_tip)
            } else if (result != null && result == loginService.REGISTER) {
                // Resets the token to empty, then opens login and finishes this screen so back
                // does not return here.
                SettingsHolder.settings.token = ""
                showToast(R.string.register_tost_tip, Toast.LENGTH_LONG, Gravity.CENTER)
                Router.loginIntent().launchWithContext(activity)
                this@RegisterActivity.finish()
            }
        }
        // 监听可见
        setCheckedListeners(arrayOf<CheckBox?>(
            binding.mainContent.cbPassword,
            binding.mainContent.cbConfrimPassword,
            binding.cbAgreement
        )) { cb, isChecked ->
            when (cb.id) {
                // Each password checkbox toggles visibility of its paired field.
                R.id.cb_password -> PasswordVisibility.setVisible(
                    isChecked,
                    binding.mainContent.etPassword
                )

                R.id.cb_confrim_password -> PasswordVisibility.setVisible(
                    isChecked,
                    binding.mainContent.etPasswordConfirm
                )

                // The agreement branch sets the checkbox to the state it reported.
                R.id.cbAgreement -> binding.cbAgreement.setChecked(isChecked)
            }
        }
        // 点击事件
        val clickListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                // While the shared flag is set, clicks on all four views are dropped.
                if (isClickLocked) {
                    return
                }
                isClickLocked = true
                // Each accepted click starts its own HandlerThread. Both tasks run 500 ms later,
                // and the reset is posted first so it runs before the thread quits.
                val doClick = HandlerThread("doClick")
                doClick.start()
                val mHandler = Handler(doClick.looper)
                mHandler.postDelayed(ClickGuardResetter, 500)
                mHandler.postDelayed({ doClick.quitSafely() }, 500)
                // Exceptions from any branch are printed rather than thrown; the lock still clears
                // because the reset was posted before this block.
                try {
                    when (view.id) {

                        R.id.tvRegister -> register(binding)
                        R.id.tvLogin -> {
                            Router.loginIntent().launchWithContext(activity)
                        }

                        R.id.tv_send_verification_out -> {
                            val phone = binding.mainContent.etPhone.getText().toString().trim()
                            when {
                               // This return leaves onClick, so no code is requested for an empty
                               // phone.
                               InputValidator.isPhoneEmpty(phone) -> return showToast(R.string.phone_empty_tip)
                            }
                            // The phone is encoded the same way as in register, and success comes
                            // back as SEND_CODE.
                            val loginName = PhoneEncryptor.encrypt(phone)
                            loginService.getVerificationCode(loginName)
                        }
                        R.id.tv_forget_password -> {
                            // Forgot password opens the reset screen and finishes this one,
                            // whereas tvLogin opens login without finishing.
                            Router.startResetPassword(this@RegisterActivity)
                            this@RegisterActivity.finish()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.tvRegister.setOnClickListener(clickListener)
        binding.mainContent.tvSendVerificationOut.setOnClickListener(clickListener)
        binding.tvLogin.setOnClickListener(clickListener)
        binding.tvForgetPassword.setOnClickListener(clickListener)
    }

    override fun ActivityRegister1Binding.initPage(page: PageDelegate<ActivityRegister1Binding>) {
        page.titleBar {
            setTitle(getStringById(R.string.register))
        }
    }

    /**
     * Created on first access with no synchronization because of NONE, so it must first be touched
     * from a single thread; ViewModelProvider(this) scopes the model to this activity.
     */
    private val loginService by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }
}

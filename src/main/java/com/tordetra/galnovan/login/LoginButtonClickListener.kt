/*
 * Handles the login screen's text buttons behind the shared isClickLocked flag. A click while the
 * flag is set is ignored; otherwise the flag is set and the injected runnable is scheduled to
 * clear it after 500 ms on a new HandlerThread. The action depends on the constructor's view id,
 * not on the clicked v. The login button validates input, stores encrypted credentials on the
 * activity, disables itself and calls loginService.login; the other buttons open registration or
 * password reset through Router.
 */
package com.tordetra.galnovan.login

import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.view.View
import app.core.common.utils.account.InputValidator
import app.core.common.utils.account.PhoneEncryptor
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.databinding.ActivityLoginBinding
import com.tordetra.galnovan.Router

internal class LoginButtonClickListener(
    private val runnable: Runnable,
    private val view: View,
    private val binding: ActivityLoginBinding,
    private val activity: LoginActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!isClickLocked) {
            //设置点击阻止
            isClickLocked = true
            //处理延迟
            val handlerThread = HandlerThread("doClick")
            handlerThread.start()
            Handler(handlerThread.looper).postDelayed({
                runnable.run()
                handlerThread.quitSafely()
            }, 500)
            try {
                when (view.id) {
                    R.id.tv_login -> {
                        // Both inputs are trimmed, so a password made only of spaces counts as
                        // empty.
                        val edPhone = binding.etPhone.text.toString().trim()
                        val edPass = binding.etPassword.text.toString().trim()
                        // Checks run in order and only the first failure shows a toast; an empty
                        // phone with a short password shows only text_input_phone.
                        if (TextUtils.isEmpty(edPhone)) {
                            R.string.text_input_phone.showToast()
                        } else if (TextUtils.isEmpty(edPass)) {
                            R.string.text_input_password.showToast()
                        } else if (InputValidator.isInvalidPassword(edPass)) {
                            R.string.text_input_password_six.showToast()
                        } else if(!binding.cbAgreement.isChecked) {
                            R.string.btn_agreement.showToast()
                        } else {
                            try {
                                activity.finalPhoneNum = PhoneEncryptor.encrypt(edPhone)
                                activity.finalPassword = PhoneEncryptor.encrypt(edPass)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Stays disabled until LoginActivity's errorEvent observer re-enables
                            // it; on success the activity finishes instead.
                            view.isEnabled = false
                            activity.loginService.login(activity.finalPhoneNum!!, activity.finalPassword!!)
                        }
                    }

                    R.id.tv_register ,R.id.tv_no_account-> {
                        Router.startRegister(activity)
                    }

                    R.id.tv_forget_password -> {
                        Router.startResetPassword(activity)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/*
 * Collects the current password, a new password and its confirmation, checks them, and sends
 * encrypted copies through LoginViewModel. initListener wires an okEvent observer, the submit
 * button and three checkboxes that toggle each field's visibility. Submit goes through
 * GuardedClickListener, which uses the shared isClickLocked flag with a 500 ms release on a
 * temporary HandlerThread, then calls submitNewPassword with the binding. Validation stops at the
 * first failing check with a toast. Only when every check passes are the values encrypted and
 * sent.
 */
package com.tordetra.galnovan.mine

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.statistics.StatisticsLogger
import app.base.page.PageDelegate
import app.core.common.utils.account.InputValidator
import app.core.common.utils.account.PasswordVisibility
import app.core.common.utils.account.PhoneEncryptor
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.setCheckedListeners
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.databinding.ActivityModifyPasswordBinding
import com.tordetra.galnovan.http.login.LoginViewModel
import kotlin.LazyThreadSafetyMode

/**
 * "修改密码" 页面.
 */
class ModifyPasswordFragment : BaseFragment<ActivityModifyPasswordBinding>() {
    /**
     * The model is scoped to this fragment, so each fragment instance has its own LoginViewModel
     * and okEvent stream.
     */
    private val loginService by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(LoginViewModel::class.java) }

    override fun ActivityModifyPasswordBinding.initListener() {
        val model = loginService
        // The fragment itself is the lifecycle owner here. Only the MODIFY_PASSWORD code is
        // handled, and that only logs; null and other codes are ignored.
        model.okEvent.observe(this@ModifyPasswordFragment) {code ->
            if(code != null && code == model.MODIFY_PASSWORD){
                StatisticsLogger.log("goLogin", "密码修改成功,请重新登录")
            }
        }
        // The binding receiver is handed to the listener so the field values are read at tap time,
        // not at setup.
        tvSubmit.setOnClickListener(GuardedClickListener(tvSubmit, this@ModifyPasswordFragment, this))
        // One callback serves all three checkboxes. It dispatches on view id to the matching edit
        // text and passes the checked state to the toggle.
        setCheckedListeners(arrayOf(cbDisplayPassword, cbNewPassword, cbNewConfrimPassword)) { compoundButton, isChecked ->
            when (compoundButton.id) {
                R.id.cbDisplayPassword -> PasswordVisibility.toggle(isChecked, etPassword)
                R.id.cbNewPassword -> PasswordVisibility.toggle(isChecked, etNewPassword)
                R.id.cbNewConfrimPassword -> PasswordVisibility.toggle(isChecked, etNewPasswordComfirm)
            }

        }
    }

    object ResetClickFlag : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    internal class GuardedClickListener(private val target: View,  private val modifyPasswordFragment: ModifyPasswordFragment, private val binding: ActivityModifyPasswordBinding) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (isClickLocked) return
            isClickLocked = true
            // Taps within 500 ms of an accepted one return early, so a double tap sends one
            // request.
            HandlerThread("doClick").also { it.start() }
                    .apply {
                        Handler(looper).postDelayed({ ResetClickFlag.run(); quit() }, 500L)
                    }
            try {
                // Exceptions from validation, encryption or the request are printed, and the timer
                // still frees the lock.
                modifyPasswordFragment.submitNewPassword(binding)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    private fun submitNewPassword(binding: ActivityModifyPasswordBinding) {
        // Trimming turns a field of only spaces into an empty string before the checks.
        val password = binding.etPassword.text.toString().trim()
        val newPassword = binding.etNewPassword.text.toString().trim()
        val newPasswordConfirm = binding.etNewPasswordComfirm.text.toString().trim()

        // The checks run in order current, new, confirm. Each empty field gives the same toast.
        if(InputValidator.isEmpty(password)){
            showToast(R.string.password_is_null)
            return
        }

        if(InputValidator.isEmpty(newPassword)){
            showToast(R.string.password_is_null)
            return
        }

        if(InputValidator.isEmpty(newPasswordConfirm)){
            showToast(R.string.password_is_null)
            return
        }

        // This check runs only after all three fields are non-empty. The current password is never
        // compared with the new one.
        if(InputValidator.isDifferent(newPassword, newPasswordConfirm)){
            showToast(R.string.password_dismatch)
            return
        }

        // All three values are encrypted separately, and the confirmation is sent too even though
        // it already equals the new password.
        val pw = PhoneEncryptor.encrypt(password)
        val newPw = PhoneEncryptor.encrypt(newPassword)
        val confirmPw = PhoneEncryptor.encrypt(newPasswordConfirm)

        loginService.modifyPassword(pw, newPw, confirmPw)
    }

    override fun ActivityModifyPasswordBinding.initPage(layout: PageDelegate<ActivityModifyPasswordBinding>) {
        layout.titleBar {
            setTitle(getStringById(2131886546))
        }
    }
}

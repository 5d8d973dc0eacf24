/*
 * Binds an email address to the account: the send-code and next buttons hand work to click
 * listeners that call LoginViewModel, and okEvent results come back here. A SEND_CODE result
 * starts the button countdown; a BIND_MAIL result saves email into the stored login info and
 * navigates up. Other event values are ignored.
 */
package com.tordetra.galnovan.mine

import androidx.lifecycle.ViewModelProvider
import app.feature.home.core.util.NavControllerProvider
import app.base.page.PageDelegate
import app.net.SettingsHolder
import app.core.common.utils.account.SendCodeTimer
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.databinding.FragmentBindingMailBinding
import com.tordetra.galnovan.http.login.LoginViewModel
import kotlin.LazyThreadSafetyMode

class BindingMailFragment : BaseFragment<FragmentBindingMailBinding>() {

    val loginService by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }


    /**
     * Set by NextClickListener just before bindMail, then read back here when BIND_MAIL arrives.
     */
    var email = ""

    override fun FragmentBindingMailBinding.initPage(layout: PageDelegate<FragmentBindingMailBinding>) {
        layout.titleBar {
            setTitle(getStringById(R.string.title_binding_mail))
        }
    }

    override fun FragmentBindingMailBinding.initListener() {
        loginService.okEvent.observe(this@BindingMailFragment) {
            when (it) {
                loginService.SEND_CODE -> {
                    // 120 s countdown, ticking every second
                    SendCodeTimer(
                        tvSendVerification,
                        120000, 1000
                    ).start()
                    showToast("验证码已发送")
                }
                loginService.BIND_MAIL -> {
                    // Sets email on the current loginInfo object in place, then saves that same
                    // object.
                    SettingsHolder.settings.saveLoginInfo(SettingsHolder.settings.loginInfo.also { it.email = email })
                    showToast("绑定成功")
                    NavControllerProvider.findNavController(this@BindingMailFragment).navigateUp()
                }
            }
        }

        // Both tasks clear the same isClickLocked flag, so a click on either button blocks both
        // buttons for 500 ms.
        tvNext.setOnClickListener(
            NextClickListener(
            UnlockClickTask, this, this@BindingMailFragment
        ))
        tvSendVerification.setOnClickListener(
            SendCodeClickListener(
            ResetClickTask, this, this@BindingMailFragment
        ))
    }

}

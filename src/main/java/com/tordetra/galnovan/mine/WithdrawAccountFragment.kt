/*
 * Runs a two-step account withdrawal. The first submit swaps the flipper to the verification-code
 * view and relabels the button. Later submits open a confirmation dialog, which sends the
 * withdrawal with the entered code. Verification codes are requested for the stored phone.
 * LoginViewModel reports back through okEvent: SEND_CODE starts a 30-second countdown on the send
 * button, and WITH_DRAW clears login info and opens the login screen. Submit clicks use the global
 * isClickLocked flag, released after 500 ms on a throwaway HandlerThread.
 */
package com.tordetra.galnovan.mine

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.page.PageDelegate
import app.net.SettingsHolder
import app.core.common.utils.account.SendCodeTimer
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.databinding.FragmentWithdrawAccountBinding
import com.tordetra.galnovan.dialog.UDialog
import com.tordetra.galnovan.Router
import com.tordetra.galnovan.http.login.LoginViewModel

class WithdrawAccountFragment : BaseFragment<FragmentWithdrawAccountBinding>() {
    /**
     * Step marker: 0 before the code view is shown, 1 afterwards. This decides what a submit click
     * does.
     */
    var type = 0

    private val loginModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    private fun sendCode() {
        val phone = SettingsHolder.settings.loginInfo.phone
        // The stored phone is sent as is, with verification code type 5 for withdrawal.
        loginModel.getVerificationCode(phone, 5)
    }


    override fun FragmentWithdrawAccountBinding.initBinding(savedInstanceState: Bundle?) {

    }

    override fun FragmentWithdrawAccountBinding.initData() {

    }

    override fun FragmentWithdrawAccountBinding.initListener() {
        val binding = this
        loginModel.okEvent.observe(this@WithdrawAccountFragment) {
            if (it == loginModel.SEND_CODE) {
                // A new 30 s countdown starts on the send-code button, ticking every 1000 ms, each time
                // a code is sent.
                val timer = SendCodeTimer(binding.tvSendVerification, 30000, 1000)
                timer.start()

                "验证码已发送".showToast()
            } else if (it == loginModel.WITH_DRAW) {
                // Login info is cleared before the login screen is launched, so that screen starts
                // without the withdrawn account.
                SettingsHolder.settings.clearLoginInfo()
                Router.loginIntent().launchWithContext(requireContext())
            }
        }

        // This button is not guarded by isClickLocked. Each tap requests a code, and each
        // SEND_CODE result starts another countdown.
        binding.tvSendVerification.setOnClickListener { sendCode() }

        binding.tvSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isClickLocked) return
                isClickLocked = true
                val mHandler = Handler(
                    HandlerThread(
                        "doClick"
                    ).apply {
                        start()
                    }.looper
                )
                mHandler.postDelayed(WithdrawReleaseTask, 500L)
                mHandler.postDelayed({ mHandler.looper.quitSafely() }, 500L)

                try {
                    if (type == 0) {
                        binding.tvSubmit.text = "注销"
                        type = 1
                        // showNext wraps around, so it runs only while the first child is
                        // displayed.
                        if (binding.viewFlipper.displayedChild == 0) {
                            binding.viewFlipper.showNext()
                        }
                    } else {
                        UDialog.ConfirmDialog(
                            requireContext(), null, desc = "你确定要注销账户吗？", ok = {
                                if (type != 1) {
                                    sendCode()
                                } else {
                                    val code =
                                        binding.etVerificationCode.text.toString().trim()
                                    loginModel.withdrawAccount(code)
                                }
                            }
                        ).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun FragmentWithdrawAccountBinding.initPage(page: PageDelegate<FragmentWithdrawAccountBinding>) {
        page.titleBar { setTitle(getStringById(R.string.withdraw_account)) }
    }
}

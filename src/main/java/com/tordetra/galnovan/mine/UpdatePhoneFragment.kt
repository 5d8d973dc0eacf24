/*
 * Shows the stored bound phone number masked, and lets the user request a verification code for a
 * new number and submit the change. Both button listeners share the global isClickLocked flag.
 * Each click sets the flag and starts a short-lived HandlerThread that clears the flag after 500
 * ms and then stops. Requests go through LoginViewModel. When its okEvent reports UPDATE_PHONE,
 * the fragment navigates back.
 */
package com.tordetra.galnovan.mine

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.feature.home.core.util.NavControllerProvider
import app.base.page.PageDelegate
import app.net.SettingsHolder
import app.core.common.utils.account.PhoneEncryptor
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.runIfPhoneValid as postRequest
import com.tordetra.galnovan.databinding.ActivityUpdatePhoneBinding
import com.tordetra.galnovan.http.login.LoginViewModel

class UpdatePhoneFragment : BaseFragment<ActivityUpdatePhoneBinding>() {

    private val loginService: LoginViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(LoginViewModel::class.java) }

    override fun ActivityUpdatePhoneBinding.initBinding(savedInstanceState: Bundle?) {
        val binding = this
        // The stored number is encrypted; it is decrypted, then characters 3 to 6 are masked, so
        // "13812345678" becomes "138****5678". The decrypted value must have at least 7
        // characters. If the stored phone is null, the text view is left unchanged.
        SettingsHolder.settings.loginInfo.phone?.let { phone ->
            binding.tvBindPhoneText.text =
                PhoneEncryptor.decrypt(phone)?.replaceRange(3, 7, "****")?.toString()
        }
    }

    override fun ActivityUpdatePhoneBinding.initPage(page: PageDelegate<ActivityUpdatePhoneBinding>) {
        page.titleBar { setTitle(getStringById(R.string.bind_phone)) }
    }

    override fun ActivityUpdatePhoneBinding.initListener() = loginService.run {
        val binding = this@initListener
        // Only the UPDATE_PHONE result closes this page; other okEvent values are ignored here.
        okEvent.observe(this@UpdatePhoneFragment) {
            if (it == UPDATE_PHONE) {
                NavControllerProvider.findNavController(this@UpdatePhoneFragment).navigateUp()
            }
        }

        binding.tvSendVerification.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (isClickLocked) return
                isClickLocked = true
                // A new thread is started per accepted click, so the release and quit tasks do not
                // depend on the main looper.
                val mHandler = Handler(HandlerThread("doClick").apply {
                    start()
                }.looper)
                mHandler.postDelayed(SendCodeReleaseTask, 500L)
                // Both tasks share the same 500 ms delay and are queued in order, so the lock is
                // released before the looper quits.
                mHandler.postDelayed({ mHandler.looper.quitSafely() }, 500L)

                try {
                    val phone = binding.etPhone.text.toString().trim()

                    // The request block is handed to runIfPhoneValid, imported under the name
                    // postRequest, with the trimmed input number as receiver. Verification code
                    // type 4 is used for a phone change.
                    phone.postRequest {
                        loginService.getVerificationCode(PhoneEncryptor.encrypt(phone), 4)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })


        binding.tvOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (isClickLocked) return
                isClickLocked = true
                val mHandler = Handler(HandlerThread("doClick").apply {
                    start()
                }.looper)
                mHandler.postDelayed(SubmitReleaseTask, 500L)
                mHandler.postDelayed({ mHandler.looper.quitSafely() }, 500L)

                try {
                    val oldPhone = SettingsHolder.settings.loginInfo.phone
                    val newPhone = binding.etPhone.text.toString().trim()
                    val verificationCode = binding.etVerificationCode.text.toString().trim()
                    // The old phone is passed as stored, without re-encryption. Only the newly
                    // entered number is encrypted.
                    updatePhone(verificationCode, oldPhone, PhoneEncryptor.encrypt(newPhone))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

}

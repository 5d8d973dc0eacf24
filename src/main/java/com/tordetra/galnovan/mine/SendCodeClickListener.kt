/*
 * Requests a code for the typed address when the send-code button is tapped, under the same 500 ms
 * click lock as the other listeners. The countdown starts only once LoginViewModel reports
 * SEND_CODE to BindingMailFragment.
 */
package com.tordetra.galnovan.mine

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import app.core.common.utils.account.PhoneEncryptor
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.runIfEmailValid
import com.tordetra.galnovan.databinding.FragmentBindingMailBinding

class SendCodeClickListener(
    private val task: Runnable,
    private val binding: FragmentBindingMailBinding,
    private val fragment: BindingMailFragment
): View.OnClickListener {

    override fun onClick(v: View?) {
        if (isClickLocked) return
        isClickLocked = true
        HandlerThread("doClick")
            .apply { start() }
            .let { Handler(it.looper).postDelayed({ task.run(); it.quit() }, 500) }

        val mail = binding.etMail.text.toString().trim()

        try {
            mail.runIfEmailValid {
                // The address goes out in the form PhoneEncryptor.encrypt returns, the same form
                // bindMail gets later.
                fragment.loginService.getEmailCheckCode(PhoneEncryptor.encrypt(mail), 6)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

/*
 * Handles the next button on the bind-mail page. It takes a short click lock and checks the
 * trimmed address. On page 0 it asks the user to confirm the address and moves the ViewFlipper to
 * page 1. On page 1 it sends the address and code to bindMail. The bind result arrives later
 * through okEvent in BindingMailFragment.
 */
package com.tordetra.galnovan.mine

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import app.core.common.utils.account.PhoneEncryptor
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.runIfEmailValid
import com.tordetra.galnovan.databinding.FragmentBindingMailBinding
import com.tordetra.galnovan.dialog.UDialog

class NextClickListener(
    private val task: Runnable,
    private val binding: FragmentBindingMailBinding,
    private val fragment: BindingMailFragment
): View.OnClickListener {

    override fun onClick(v: View?) {
        if (isClickLocked) return
        // Ignore further clicks until the task unlocks them 500 ms later
        isClickLocked = true
        // Posted before any checking, so the lock is released even when the address is invalid or
        // an exception is caught below. Each click starts its own thread, which quits after
        // running the task.
        HandlerThread("doClick")
            .apply { start() }
            .let { thread -> Handler(thread.looper).postDelayed({ task.run(); thread.quit() }, 500) }

        val mail = binding.etMail.text.toString().trim()
        val verificationCode =binding.etVerificationCode.text.toString().trim()

        try {
            mail.runIfEmailValid {
                // Second page binds the mail; otherwise confirm the address first
                when (binding.viewFlipper.displayedChild) {
                    1 -> {
                        fragment.email = PhoneEncryptor.encrypt(mail)
                        fragment.loginService.bindMail(fragment.email, verificationCode)
                    }
                    else -> UDialog.IosDialog(
                        fragment.requireContext(),
                        "您将要绑定的邮箱为",
                        mail,
                        "否",
                        "是"
                    ) {
                        if (binding.viewFlipper.displayedChild == 0) {
                            binding.viewFlipper.showNext()
                        }
                    }.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

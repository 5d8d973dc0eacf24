/*
 * Converts a number in one direction or the other: text typed into etKj goes to the dialog's
 * UserModel through dietaryCalculator, and calcData sends the result back into tvKc. The flag
 * field sets the direction. The exchange button flips it, swaps the two unit labels and
 * recalculates from the current text. The exchange and delete buttons use the global isClickLocked
 * flag, which other dialogs also use. A click on either one blocks every guarded click until a
 * background thread clears the flag 500 ms later.
 */
package com.tordetra.galnovan.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.dpToPx
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.databinding.DialogPowerConversionBinding
import com.tordetra.galnovan.http.user.UserModel
import app.image.MoneyInputFilter
import kotlin.LazyThreadSafetyMode

class PowerConversionDialog : BaseDialogFragment<DialogPowerConversionBinding>(
    "DialogPowerConversion",
    dialogWidth = (getScreenWidth() - dpToPx(60f)).toInt()
) {
    /**
     * Scoped to this dialog rather than the activity, so calcData belongs to this dialog's own
     * ViewModel store.
     */
    private val userModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[UserModel::class.java]
    }

    var flag = 1 //1千焦-卡转换，2卡-千焦转换

    /**
     * Changes the direction and the labels before it recalculates, so dietaryCalculator always
     * gets the new flag. For example, from flag 1 it becomes 2, tvKj shows R.string.cc and
     * tvHintKc shows R.string.qj.
     */
    @SuppressLint("SetTextI18n")
    private fun exchanged() {
        when (flag) {
            1 -> {
                flag = 2
                viewBind.tvKj.text = getStringById(R.string.cc)
                viewBind.tvHintKc.text = getStringById(R.string.qj)
            }

            2 -> {
                flag = 1
                viewBind.tvKj.text = getStringById(R.string.qj)
                viewBind.tvHintKc.text = getStringById(R.string.cc)
            }


        }
        // Runs even when the field is empty and passes the trimmed text as it is. The text watcher
        // instead clears tvKc for empty input.
        userModel.dietaryCalculator(flag, viewBind.etKj.text.toString().trim())
    }

    override fun DialogPowerConversionBinding.initBinding(context: Context) {
        // Assigning the array replaces any filters the layout set, so MoneyInputFilter is the only
        // one left.
        etKj.filters = arrayOf<InputFilter>(MoneyInputFilter())

        // The dialog is the lifecycle owner, so results stop arriving once the dialog is
        // destroyed.
        userModel.calcData.observe(this@PowerConversionDialog) {
            tvKc.text = it
        }
    }

    @SuppressLint("SetTextI18n")
    override fun DialogPowerConversionBinding.initListener() {
        ivExchanged.setOnClickListener(
            PowerConversionExchangeClickListener(
                PowerConversionExchangeUnlockTask,
                ivExchanged,
                this@PowerConversionDialog
            )
        )

        etKj.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as empty: the result is cleared here and the model
                // is not called.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    userModel.dietaryCalculator(flag, s.toString().trim())
                } else {
                    tvKc.text = ""
                }
            }
        })
        ivDel.setOnClickListener(
            PowerConversionDeleteClickListener(
                PowerConversionDeleteUnlockTask,
                ivDel,
                this@PowerConversionDialog
            )
        )
    }

    /**
     * Runs on the HandlerThread, not the main thread, and only releases the shared lock.
     */
    object PowerConversionExchangeUnlockTask : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    object PowerConversionDeleteUnlockTask : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    class PowerConversionExchangeClickListener(
        private val task: Runnable,
        private val view: View,
        private val dialog: PowerConversionDialog
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Ignore repeated clicks until the lock is released 500 ms later
            if (!isClickLocked) {
                isClickLocked = true
                val handlerThread = HandlerThread("doClick")
                handlerThread.start()
                // The thread exists for this one delayed task, and quit ends it right after the
                // lock is released.
                Handler(handlerThread.looper).postDelayed({
                    task.run()
                    handlerThread.quit()
                }, 500)
                try {
                    // The dialog stays open; only the labels and the direction change.
                    dialog.exchanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    class PowerConversionDeleteClickListener(
        private val task: Runnable,
        private val view: View,
        private val dialog: PowerConversionDialog
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Ignore repeated clicks until the lock is released 500 ms later
            if (!isClickLocked) {
                isClickLocked = true
                val handlerThread = HandlerThread("doClick")
                handlerThread.start()
                Handler(handlerThread.looper).postDelayed({
                    task.run()
                    handlerThread.quit()
                }, 500)
                try {
                    // An exception from dismiss is printed and swallowed, and the delayed task
                    // still releases the lock.
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

/*
 * Lets the user pick one of two meal modes and save it. initData asks the view model for getMyMode
 * and getCurrentMode. Each time queryDietaryContent emits, the observer in initBinding sets
 * whether the medicinal card can be picked and installs the listeners. Picking a card updates
 * modeId and selectView and turns save on or off. Save sends the current mode and modeId to
 * saveDietaryMode and, on success, shows a toast, dismisses and calls ok. Every tap sets the
 * app-wide isClickLocked flag, which a new HandlerThread clears 500 ms later, so other taps that
 * check the flag are ignored in between.
 */
package com.tordetra.galnovan.dialog

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.dpToPx
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.databinding.DialogDietaryPatternsBinding
import com.tordetra.galnovan.http.dialog.DialogViewModel
import kotlin.LazyThreadSafetyMode

/**
 * ok runs only after a save succeeds, and after dismiss. The width is the screen width less 60 dp.
 */
class DietaryPatternDialog(val ok: () -> Unit = {}) : BaseDialogFragment<DialogDietaryPatternsBinding>(
    "DietaryPatternDialog",
    dialogWidth = (com.tordetra.galnovan.base.utils.getScreenWidth() - dpToPx(60f)).toInt()
) {
    // ViewModelProvider(this) ties the view model to this dialog. NONE skips locking, because it
    // is first read on the main thread in initBinding or initData.
    private val dialogViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(DialogViewModel::class.java)
    }
    // Holds "1" or "3" while a card is selected and "" after the card is unselected. It stays null
    // until the first pick, and save reads it with !!.
    var modeId: String? = null
    // Remembers the card that is selected now, so picking the other card can clear it.
    var selectView: View? = null
    override fun DialogDietaryPatternsBinding.initBinding(context: Context) {
        // The observer follows the dialog's lifecycle. All click listeners below are installed
        // only after this query first emits, and are reinstalled on every emission.
        dialogViewModel.queryDietaryContent.observe(this@DietaryPatternDialog) {
            runCatching {
                // A null result or a null medicinalMode (the mode is not open) keeps medicinal meals disabled
                // and covered by blockView2. runCatching lets the listener setup go on even if
                // this block throws.
                val isOpen = it?.medicinalMode != null
                viewBind.blockView2.visibility = if (isOpen) View.GONE else View.VISIBLE
                viewBind.clMedicinalMeals.isEnabled = isOpen
                viewBind.clMedicinalMeals.isClickable = isOpen
            }
            // Index 0 is the balanced card and index 1 the medicinal card, and the index picks the
            // mode below.
            arrayOf(viewBind.clBalancedMeals, viewBind.clMedicinalMeals).forEachIndexed { index, b ->
                b.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (!com.tordetra.galnovan.base.utils.isClickLocked) {
                            com.tordetra.galnovan.base.utils.isClickLocked = true
                            // Each tap makes its own thread. The delayed unlock runs on that
                            // thread, then quitSafely ends it.
                            val thread = HandlerThread("doClick")
                            thread.start()
                            thread.looper.let { Handler(it).postDelayed({ MealClickUnlocker.run(); thread.quitSafely() }, 500) }
                            try {
                                // Keeps at most one card selected, and a second tap on the same
                                // card unselects it. For example, tap balanced and modeId is "1"
                                // with save on; tap medicinal and balanced clears, modeId becomes
                                // "3"; tap medicinal again and modeId is "", selectView is null
                                // and save is off.
                                if (selectView != b) selectView?.isSelected = false
                                b.isSelected = !b.isSelected
                                b.isSelected.also {
                                    // balanced meals map to mode "1", medicinal meals to mode "3"
                                    modeId = if (it) {
                                        if (index == 0) {
                                            "1"
                                        } else {
                                            "3"
                                        }
                                    } else {
                                        ""
                                    }
                                    selectView = if (it) b else null
                                    // Save works only while a card is selected.
                                    viewBind.tvSave.isEnabled = it
                                    viewBind.tvSave.isClickable = it
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    }
                })
            }

            viewBind.tvBack.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!com.tordetra.galnovan.base.utils.isClickLocked) {
                        com.tordetra.galnovan.base.utils.isClickLocked = true
                        val thread = HandlerThread("doClick")
                        thread.start()
                        thread.looper.let { Handler(it).postDelayed({ BackClickUnlocker.run(); thread.quitSafely() }, 500) }
                        try {
                            dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            })
            viewBind.tvSave.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!com.tordetra.galnovan.base.utils.isClickLocked) {
                        com.tordetra.galnovan.base.utils.isClickLocked = true
                        val thread = HandlerThread("doClick")
                        thread.start()
                        thread.looper.let { Handler(it).postDelayed({ SaveClickUnlocker.run(); thread.quitSafely() }, 500) }
                        try {
                            // keep the current mode only when it is "1" or "3", otherwise fall back to "1"
                            val nowMode =
                                if ((dialogViewModel.currentMode.value != null) && (dialogViewModel.currentMode.value == "1" || dialogViewModel.currentMode.value == "3")) {
                                    dialogViewModel.currentMode.value!!
                                } else {
                                    "1"
                                }
                            // The callback gets true on success. The dialog stays open on failure
                            // so the user can try again.
                            dialogViewModel.saveDietaryMode(nowMode, modeId!!) {
                                if (it) {
                                    com.tordetra.galnovan.R.string.success_set.showToast()
                                    dismiss()
                                    ok()
                                } else {
                                    com.tordetra.galnovan.R.string.error_please_try_latter.showToast()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }

    }

    override fun DialogDietaryPatternsBinding.initData() {
        dialogViewModel.getMyMode()
        isCancelableOutside = false
        dialogViewModel.getCurrentMode()

    }

    // All three unlockers only clear the shared flag, so any of them ends the 500 ms lock
    // whichever button set it.
    object BackClickUnlocker : Runnable {
        override fun run() {
            com.tordetra.galnovan.base.utils.isClickLocked = false
        }
    }
    object SaveClickUnlocker : Runnable {
        override fun run() {
            com.tordetra.galnovan.base.utils.isClickLocked = false
        }
    }
    object MealClickUnlocker : Runnable {
        override fun run() {
            com.tordetra.galnovan.base.utils.isClickLocked = false
        }
    }
}

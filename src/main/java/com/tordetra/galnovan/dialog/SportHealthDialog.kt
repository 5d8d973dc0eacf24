/*
 * Shows a sports health notice whose picture, text and buttons depend on the flag in the view
 * model's sportEnabledState, and turns each button tap into a dismiss, a view-model call or a jump
 * to a web page. initBinding registers two LiveData observers and the close-button listener. The
 * state observer rewires the buttons each time a new flag arrives. The closeDiseaseTipResult
 * observer and some buttons set url and hand off to goAndFinish. Every tap goes through the shared
 * isClickLocked flag, which a background thread clears 500 ms later through one of the small reset
 * objects.
 */
package com.tordetra.galnovan.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tordetra.galnovan.R
import com.tordetra.galnovan.Router
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.dpToPx
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.databinding.DialogChinaFlagBinding
import com.tordetra.galnovan.http.dialog.DialogViewModel
import app.home.HomeConfig

/**
 * The width is the screen width less 60 dp; for example, a 1080 px screen at density 3 loses 180
 * px and leaves a 900 px dialog.
 */
class SportHealthDialog(
    model: DialogViewModel? = null,
) :
    BaseDialogFragment<DialogChinaFlagBinding>(
        "SportHealthDialog",
        dialogWidth = (getScreenWidth() - (60f.dpToPx())).toInt()
    ) {

    /**
     * The model the caller hands in. A dialog that the system builds again (after a turn of the
     * screen, say) has only the no-argument constructor and takes the activity's, which the home
     * pages share.
     */
    val dialogViewModel by lazy(LazyThreadSafetyMode.NONE) { model ?: ViewModelProvider(requireActivity())[DialogViewModel::class.java] }

    /**
     * This is the page goAndFinish opens. While it is null, goAndFinish does nothing, not even
     * dismiss. It is set by a true disease-tip result, by the flag 3/4 button, or as soon as flag
     * 8 is shown.
     */
    var url: String? = null
    var title: String? = null
    /**
     * Both observers use this dialog as lifecycle owner, so they only deliver while the dialog is
     * started and are removed when it is destroyed.
     */
    @SuppressLint("SetTextI18n")
    override fun DialogChinaFlagBinding.initBinding(context: Context) {


        // A true result sends the user to the home code page, and a false result is ignored. The
        // type query is read from the current state, which must already hold a value: flag 3 gives
        // type=1 and any other flag gives type=2.
        dialogViewModel.closeDiseaseTipResult.observe(this@SportHealthDialog) { isOK ->
            if (isOK) {
                val type = if (dialogViewModel.sportEnabledState.value!!.flag == 3) "1" else "2"
                url = getStringById(R.string.url_user_home_code_page) + "?type=$type"
                goAndFinish()
            }
        }

        // Each branch sets the visibility of the title, the single button and the button pair
        // itself, because a later state can arrive with a different flag and the same views are
        // reused. Flags other than 2, 3, 4, 5, 8 and 9 leave the views as they were.
        dialogViewModel.sportEnabledState.observe(this@SportHealthDialog) {
            when (it.flag) {
                2 -> {
                    // Flag 2 is a one-button notice whose button only closes the dialog. The
                    // button text is not set here, so it keeps the layout's text or whatever an
                    // earlier state set.
                    viewBind.imageBackgroud.setImageResource(R.drawable.png_no_notify_tip)
                    viewBind.textContent.setText(getStringById(R.string.sports_no_notify))
                    viewBind.tvTitle.visibility = View.VISIBLE
                    viewBind.tvSave.visibility = View.VISIBLE
                    viewBind.groupTwoButtons.visibility = View.GONE
                    viewBind.tvSave.setOnClickListener {
                        // A tap is acted on only while the shared lock is clear. The lock is set
                        // at once, and a fresh HandlerThread clears it 500 ms later and then
                        // quits. A second tap within that window, here or in any other dialog
                        // using isClickLocked, is dropped.
                        if (!isClickLocked) {
                            isClickLocked = true
                            val thread = HandlerThread("doClick")
                            thread.start()
                            // The reset is posted before the action, so the lock is still released
                            // when the action throws and the exception is only printed.
                            Handler(thread.looper).postDelayed({ SaveGuardReset.run(); thread.quit() }, 500L)
                            try {
                                dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                // Flags 3 and 4 share this layout. The tap reads the flag at tap time, so flag 3
                // yields ?type=1&source=home and flag 4 yields ?type=2&source=home on the low-risk
                // tips page.
                3, 4 -> {
                    viewBind.imageBackgroud.setImageResource(R.drawable.png_high_tip)
                    viewBind.textContent.setText(getStringById(R.string.sports_low))
                    viewBind.tvTitle.visibility = View.VISIBLE
                    viewBind.tvSave.visibility = View.VISIBLE
                    viewBind.tvSave.setText(getStringById(R.string.agree))
                    viewBind.groupTwoButtons.visibility = View.GONE
                    viewBind.tvSave.setOnClickListener {
                        if (!isClickLocked) {
                            isClickLocked = true
                            val thread = HandlerThread("doClick")
                            thread.start()
                            Handler(thread.looper).postDelayed({ SportSaveGuardReset.run(); thread.quit() }, 500L)
                            try {
                                val type = if (dialogViewModel.sportEnabledState.value!!.flag == 3) "1" else "2"
                                url = getStringById(R.string.url_user_sport_tips_for_low_risk) + "?type=$type&source=home"
                                goAndFinish()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                // Flag 5 puts the sub-disease name inside the message and offers cancel and agree.
                // Agree calls saveSportModuleByUser before closing.
                5 -> {
                    viewBind.imageBackgroud.setImageResource(R.drawable.png_high_tip)
                    viewBind.textContent.setText(getStringById(R.string.sports_tip_Text8) + it.subDiseaseName + getStringById(R.string.sports_tip_Text88))
                    viewBind.tvTitle.visibility = View.GONE
                    viewBind.tvSave.visibility = View.GONE
                    viewBind.groupTwoButtons.visibility = View.VISIBLE
                    viewBind.tvLeft.setText(getStringById(R.string.cancel))
                    viewBind.tvRight.setText(getStringById(R.string.agree))
                    viewBind.tvLeft.setOnClickListener {
                        if (!isClickLocked) {
                            isClickLocked = true
                            val thread = HandlerThread("doClick")
                            thread.start()
                            Handler(thread.looper).postDelayed({ TipLeftGuardReset.run(); thread.quit() }, 500L)
                            try {
                                dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    viewBind.tvRight.setOnClickListener {
                        if (!isClickLocked) {
                            isClickLocked = true
                            val thread = HandlerThread("doClick")
                            thread.start()
                            Handler(thread.looper).postDelayed({ TipRightGuardReset.run(); thread.quit() }, 500L)
                            try {
                                // The view-model call comes before dismiss, so it starts while the
                                // dialog is still shown. If it throws, dismiss is skipped and the
                                // exception is only printed.
                                dialogViewModel.saveSportModuleByUser()
                                dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                // Flag 8 sets url as soon as the state is shown rather than on tap. The single
                // know button then opens that page through goAndFinish.
                8 -> {
                    viewBind.imageBackgroud.setImageResource(R.drawable.png_no_notify_tip)
                    viewBind.textContent.setText(getStringById(R.string.sports_high) + it.diseaseName + getStringById(R.string.sports_high_02))
                    viewBind.tvTitle.visibility = View.VISIBLE
                    viewBind.tvSave.visibility = View.VISIBLE
                    viewBind.groupTwoButtons.visibility = View.GONE
                    viewBind.tvSave.setText(getStringById(R.string.know))
                    url = getStringById(R.string.url_user_other_wechat_connect)
                    viewBind.tvSave.setOnClickListener {
                        if (!isClickLocked) {
                            isClickLocked = true
                            val thread = HandlerThread("doClick")
                            thread.start()
                            Handler(thread.looper).postDelayed({ StateSaveGuardReset.run(); thread.quit() }, 500L)
                            try {
                                goAndFinish()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                // Flag 9 differs from flag 5 in its fixed text and in its agree action, which
                // calls getSportSolutionBtnState before closing.
                9 -> {
                    viewBind.imageBackgroud.setImageResource(R.drawable.png_high_tip)
                    viewBind.textContent.setText(getStringById(R.string.sports_very_high))
                    viewBind.tvTitle.visibility = View.GONE
                    viewBind.tvSave.visibility = View.GONE
                    viewBind.groupTwoButtons.visibility = View.VISIBLE
                    viewBind.tvLeft.setText(getStringById(R.string.cancel))
                    viewBind.tvRight.setText(getStringById(R.string.agree))
                    viewBind.tvLeft.setOnClickListener {
                        if (!isClickLocked) {
                            isClickLocked = true
                            val thread = HandlerThread("doClick")
                            thread.start()
                            Handler(thread.looper).postDelayed({ LeftGuardReset.run(); thread.quit() }, 500L)
                            try {
                                dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    viewBind.tvRight.setOnClickListener {
                        if (!isClickLocked) {
                            isClickLocked = true
                            val thread = HandlerThread("doClick")
                            thread.start()
                            Handler(thread.looper).postDelayed({ RightGuardReset.run(); thread.quit() }, 500L)
                            try {
                                dialogViewModel.getSportSolutionBtnState()
                                dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
        // The close image is wired once, outside the observer, so it works whatever flag is shown
        // and even before any state arrives.
        viewBind.imageClose.setOnClickListener {
            if (!isClickLocked) {
                isClickLocked = true
                val thread = HandlerThread("doClick")
                thread.start()
                Handler(thread.looper).postDelayed({ ImageCloseGuardReset.run(); thread.quit() }, 500L)
                try {
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Each reset object only clears the shared lock. As nested objects they hold no reference to
     * the dialog, so the callback pending on the background thread does not keep a dismissed
     * dialog in memory.
     */
    private object ImageCloseGuardReset : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    private object SaveGuardReset : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    private object LeftGuardReset : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    private object RightGuardReset : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    private object TipLeftGuardReset : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    private object TipRightGuardReset : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    private object StateSaveGuardReset : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    private object SportSaveGuardReset : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    /**
     * Dismisses first and then starts the web page with the activity as context. The stored url is
     * passed through HomeConfig.buildHomeJumpUrl, and the page gets no title. A null url skips
     * both steps and leaves the dialog open.
     */
    private fun goAndFinish() {
        url?.let { url ->
            dismiss()
            Router.goWebActivity(
                title = null,
                url = HomeConfig.buildHomeJumpUrl(url)
            ).launchWithContext(requireActivity())
        }
    }
}

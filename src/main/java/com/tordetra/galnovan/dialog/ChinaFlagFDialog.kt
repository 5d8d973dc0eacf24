/*
 * Shows a blood-pressure result dialog whose picture, text, title visibility and save action
 * follow the latest value of the view model's chinaResultBean. Each time that value arrives, the
 * dialog picks one of five cases in order. In four of them it stores a report link in url, which
 * the save listener reads when tapped: it opens that link in a web page and finishes the host
 * activity. In the remaining case, save only finishes the activity. Every tap handler shares the
 * isClickLocked gate, and the close button dismisses just the dialog.
 */
package com.tordetra.galnovan.dialog

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.home.buildHomeJumpUrl
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.dpToPx
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.databinding.DialogChinaFlagBinding
import com.tordetra.galnovan.Router
import com.tordetra.galnovan.http.dialog.DialogViewModel

/**
 * The width is the screen width less dpToPx(60F), turned into whole pixels.
 */
class ChinaFlagFDialog(
    model: DialogViewModel? = null
) : BaseDialogFragment<DialogChinaFlagBinding>(
    TAG = "ChinaFlagFDialog",
    dialogWidth = (getScreenWidth() - dpToPx(60F)).toInt()
) {

    /**
     * The model the caller hands in. A dialog that the system builds again (after a turn of the
     * screen, say) has only the no-argument constructor and takes the activity's, which the home
     * pages share.
     */
    val dialogViewModel by lazy(LazyThreadSafetyMode.NONE) { model ?: ViewModelProvider(requireActivity())[DialogViewModel::class.java] }

    var title: String? = null

    /**
     * The listeners read this field when tapped, not when they are set, so the link used is the
     * one stored by the latest matching value.
     */
    var url: String? = null

    /**
     * The listeners built here act on the observed value each time it arrives, while the close
     * listener is set only once.
     */
    override fun DialogChinaFlagBinding.initBinding(context: Context) {
        // The observer is tied to this dialog's lifecycle. Branches are tried in
        // order; if none matches, the views and the save listener are left as they were.
        dialogViewModel.chinaResultBean.observe(this@ChinaFlagFDialog) {
            // First case: high blood pressure, level "ONE" or "TWO", and result false.
            if (it.isHypertension && (it.highBloodLevel == "ONE" || it.highBloodLevel == "TWO") && !it.result) {
                viewBind.imageBackgroud.setImageResource(R.drawable.image_china_dialog_hypertension)
                viewBind.textContent.text = getStringById(R.string.chinaFDialog_hint_textContent_1_1)
                // The title is shown in every case except the second.
                viewBind.tvTitle.visibility = View.VISIBLE

                // The first and fifth cases share this link.
                url = getStringById(R.string.chinaMTHToReportDetail_url_1)
                // A later matching value replaces this listener, so only the latest one ever runs.
                viewBind.tvSave.setOnClickListener {
                    // The flag is checked and then set, so a second tap within the lock window is
                    // ignored.
                    if (isClickLocked) return@setOnClickListener
                    isClickLocked = true
                    // release the click lock after 500 ms
                    val thread = HandlerThread("doClick")
                    // Each accepted tap starts its own thread. The delayed task clears the flag
                    // and then quits that thread, so the thread ends after the lock is released.
                    thread.start()
                    Handler(thread.looper).postDelayed({ isClickLocked = false; thread.quitSafely() }, 500L)
                    try {
                        // If url is null, or buildHomeJumpUrl gives null, no page opens, but the
                        // activity still finishes on the line after this block.
                        url?.let { url ->
                            url.buildHomeJumpUrl()
                        }?.let { url ->
                            Router
                                .goWebActivity(
                                    title = null,
                                    url = url,
                                )
                                .launchWithContext(requireActivity())
                        }
                        // The page is launched before the host activity finishes. If the dialog is
                        // no longer attached, requireActivity throws, and the catch below handles
                        // it.
                        requireActivity().finish()
                    } catch (e: Exception) {
                        // The failure is only printed. The timer still clears the lock.
                        e.printStackTrace()
                    }
                }
            } else if (it.isHypertension && it.highBloodLevel != "ONE" && it.highBloodLevel != "TWO") {
                viewBind.imageBackgroud.setImageResource(R.drawable.image_china_dialog_normal)
                viewBind.textContent.text =
                    getStringById(R.string.chinaFDialog_hint_textContent_0_1)
                viewBind.tvTitle.visibility = View.GONE

                viewBind.tvSave.setOnClickListener {
                    if (isClickLocked) return@setOnClickListener
                    isClickLocked = true
                    // release the click lock after 500 ms
                    val thread = HandlerThread("doClick")
                    thread.start()
                    Handler(thread.looper).postDelayed({ isClickLocked = false; thread.quitSafely() }, 500L)
                    try {
                        requireActivity().finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (!it.isHypertension && !it.result) {
                viewBind.imageBackgroud.setImageResource(R.drawable.image_china_dialog_hypertension)
                viewBind.textContent.text =
                    getStringById(R.string.chinaFDialog_hint_textContent_0_2)
                viewBind.tvTitle.visibility = View.VISIBLE

                // The third and fourth cases share this link.
                url = getStringById(R.string.chinaMTHToReportDetail_url_2)
                viewBind.tvSave.setOnClickListener {
                    if (isClickLocked) return@setOnClickListener
                    isClickLocked = true
                    // release the click lock after 500 ms
                    val thread = HandlerThread("doClick")
                    thread.start()
                    Handler(thread.looper).postDelayed({ isClickLocked = false; thread.quitSafely() }, 500L)
                    try {
                        url?.let { url ->
                            url.buildHomeJumpUrl()
                        }?.let { url ->
                            Router
                                .goWebActivity(
                                    title = null,
                                    url = url,
                                )
                                .launchWithContext(requireActivity())
                        }
                        requireActivity().finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (it.previousHyp && !it.isHypertension && it.result) {
                viewBind.imageBackgroud.setImageResource(R.drawable.image_china_dialog_hypertension)
                viewBind.textContent.text =
                    getStringById(R.string.chinaFDialog_hint_textContent_1_2)
                viewBind.tvTitle.visibility = View.VISIBLE

                url = getStringById(R.string.chinaMTHToReportDetail_url_2)
                viewBind.tvSave.setOnClickListener {
                    if (isClickLocked) return@setOnClickListener
                    isClickLocked = true
                    // release the click lock after 500 ms
                    val thread = HandlerThread("doClick")
                    thread.start()
                    Handler(thread.looper).postDelayed({ isClickLocked = false; thread.quitSafely() }, 500L)
                    try {
                        url?.let { url ->
                            url.buildHomeJumpUrl()
                        }?.let { url ->
                            Router
                                .goWebActivity(
                                    title = null,
                                    url = url,
                                )
                                .launchWithContext(requireActivity())
                        }
                        requireActivity().finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (!it.previousHyp && it.isHypertension && it.result) {
                viewBind.imageBackgroud.setImageResource(R.drawable.image_china_dialog_hypertension)
                viewBind.textContent.text =
                    getStringById(R.string.chinaFDialog_hint_textContent_0_3)
                viewBind.tvTitle.visibility = View.VISIBLE

                url = getStringById(R.string.chinaMTHToReportDetail_url_1)
                viewBind.tvSave.setOnClickListener {
                    if (isClickLocked) return@setOnClickListener
                    isClickLocked = true
                    // release the click lock after 500 ms
                    val thread = HandlerThread("doClick")
                    thread.start()
                    Handler(thread.looper).postDelayed({ isClickLocked = false; thread.quitSafely() }, 500L)
                    try {
                        url?.let { url ->
                            url.buildHomeJumpUrl()
                        }?.let { url ->
                            Router
                                .goWebActivity(
                                    title = null,
                                    url = url,
                                )
                                .launchWithContext(requireActivity())
                        }
                        requireActivity().finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // The close button uses the same 500 ms lock but only dismisses the dialog, leaving the
        // activity open.
        viewBind.imageClose.setOnClickListener {
            if (isClickLocked) return@setOnClickListener
            isClickLocked = true
            // release the click lock after 500 ms
            val thread = HandlerThread("doClick")
            thread.start()
            Handler(thread.looper).postDelayed({ isClickLocked = false; thread.quitSafely() }, 500L)
            try {
                // dismiss runs inside try, so an exception it throws is printed rather than ending
                // the tap handler.
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/*
 * Builds the app's popup dialogs and sends each server push message to its matching reminder
 * dialog. Dialogs built on BaseDialog take a Context, while those built on BaseDialogFragment are
 * shown through a FragmentManager, and each one fills its view binding and wires its buttons. Most
 * click handlers go through safeClick, whose single shared lock drops any second tap that comes
 * within 500 ms. In IosDialog and ConfirmDialog a button dismisses first and then calls the
 * caller's callback inside a try block, so an exception from the callback is printed instead of
 * thrown.
 */
package com.tordetra.galnovan.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Handler
import android.os.HandlerThread
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.net.SessionInfo
import app.net.SettingsHolder
import app.ui.span.AgreementSpan
import app.core.common.ui.text.RichTextBuilder
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialog
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.dpToPx
import com.tordetra.galnovan.base.utils.getColor as getColorCompat
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.setTextOrHide
import com.tordetra.galnovan.base.utils.setVisibleIf as setVisibleWhen
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.databinding.AlertPopChoosePhotoBinding
import com.tordetra.galnovan.databinding.DialogAgreeBinding
import com.tordetra.galnovan.databinding.DialogConfirmBinding
import com.tordetra.galnovan.databinding.DialogIpChangedBinding
import com.tordetra.galnovan.databinding.DialogMainBinding
import com.tordetra.galnovan.databinding.DialogPromissionBinding
import com.tordetra.galnovan.databinding.DialogSnackBinding
import com.tordetra.galnovan.socket.PushBean

// 防止重复点击：加锁后在后台线程 500ms 后解锁，未加锁时才执行点击逻辑
private inline fun safeClick(action: () -> Unit) {
    // isClickLocked is one shared flag, so a tap handled here blocks every other safeClick caller,
    // in any dialog, until the delayed unlock runs.
    if (!isClickLocked) {
        isClickLocked = true
        // Each accepted click starts its own HandlerThread, and that thread quits itself in the
        // same delayed task. The unlock therefore does not wait on the main thread's queue.
        val thread = HandlerThread("doClick")
        thread.start()
        Handler(thread.looper).postDelayed({
            isClickLocked = false
            thread.quitSafely()
        }, 500L)
        // The action runs on the calling thread after the unlock is already scheduled. If the
        // action throws, the lock still clears after 500 ms.
        action()
    }
}

object UDialog {
    fun showBottomDialog(
        context: Context,
        layoutRes: Int,
        listener: (View) -> Unit
    ): AlertDialog {
        // The dialog is shown before its window is set up. setContentView on the window then puts
        // layoutRes in place of the AlertDialog's own layout.
        val dialog = AlertDialog.Builder(context, R.style.AlertDialogCustom).create()
        dialog.show()
        dialog.window!!.run {
            setContentView(layoutRes)
            // Full pixel width with wrapped height, together with BOTTOM gravity, makes the window
            // a full-width sheet along the bottom edge.
            setLayout(this.context.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottomShowAnim)
            // Clearing FLAG_ALT_FOCUSABLE_IM lets input views in the layout bring up the soft
            // keyboard.
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            dialog.setCanceledOnTouchOutside(true)
            // The listener gets the decorView after the content is set, so it can look up views by
            // id and attach handlers.
            listener.invoke(this.decorView)
        }

        // The dialog is returned so the caller can dismiss it later.
        return dialog
    }

    /**
     * Two-button dialog whose width is the screen width minus 100 dp. The left callback defaults
     * to doing nothing, while the right callback is required.
     */
    class IosDialog(
        context: Context,
        val title: String?,
        val content: String?,
        val leftText: String?,
        val rightText: String?,
        val customView: View? = null,
        cancelable: Boolean = true,
        cancelableOutside: Boolean = true,
        val leftClick: () -> Unit = {},
        val rightClick: () -> Unit
    ) : BaseDialog<DialogMainBinding>(
        context,
        dialogWidth = (getScreenWidth() - dpToPx(100f)).toInt(),
        enabledBack = cancelable,
        cancelableOutside = cancelableOutside
    ) {

        override fun DialogMainBinding.initBinding(context: Context) {
            dialogTvTitle.setTextOrHide(title)
            dialogTvContent.setTextOrHide(content)
            dialogTvContent.movementMethod = ScrollingMovementMethod.getInstance()
            dialogBtnLeft.setTextOrHide(leftText)
            dialogBtnRight.setTextOrHide(rightText)
            // The divider shows only when both button texts are non-empty. For example, leftText
            // null with rightText "OK" hides it.
            dialogVLine.setVisibleWhen {
                rightText.isNullOrEmpty().not() && leftText.isNullOrEmpty().not()
            }
            // Inside this binding receiver, a bare customView means the binding's container. The
            // constructor parameter has to be reached through this@IosDialog.
            this@IosDialog.customView?.let {
                // When a custom view is given, the parent background changes and the view fills
                // the container. The title and content are still set as above.
                rlParent.setBackgroundColor(getColorCompat(R.color.line_bg))
                customView.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            with(dialogBtnLeft) {
                setOnClickListener {
                    safeClick {
                        try {
                            // Dismissing before the callback lets the callback open another
                            // dialog. If the callback throws, the dialog is already closed and the
                            // exception is only printed.
                            dismiss()
                            leftClick.invoke()
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                }
            }

            with(dialogBtnRight) {
                setOnClickListener {
                    safeClick {
                        try {
                            dismiss()
                            rightClick.invoke()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    }


    //选择图片弹框
    class SelectPicDialog(
        val pickPhoto: () -> Unit,
        val takePhone: () -> Unit,
        val cancel: (() -> Unit)? = null
    ) : BaseDialogFragment<AlertPopChoosePhotoBinding>(
        "SelectPicDialog",
        dialogWidth = getScreenWidth().toInt(),
        gravity = Gravity.BOTTOM,
        dialogAnimationRes = R.style.popShowAnim,
    ) {
        /**
         * Records that one of the photo options ran, so that onDismiss can tell a choice apart
         * from a cancel.
         */
        var isOperate = false
        override fun AlertPopChoosePhotoBinding.initListener() {
            with(btnPickPhoto) {
                setOnClickListener {
                    safeClick {
                        try {
                            // The callback runs before the flag is set. If it throws, isOperate
                            // stays false and this click does not dismiss the dialog.
                            pickPhoto.invoke()
                            isOperate = true
                            this@SelectPicDialog.dismissAllowingStateLoss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            }
            with(btnTakePhoto) {
                setOnClickListener {
                    safeClick {
                        try {
                            takePhone.invoke()
                            isOperate = true
                            this@SelectPicDialog.dismissAllowingStateLoss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }                    }
                }
            }
            with(btnCancel) {
                setOnClickListener {
                    safeClick {
                        try {
                            // Cancel leaves isOperate false, so the onDismiss below calls the
                            // cancel callback.
                            this@SelectPicDialog.dismissAllowingStateLoss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            // Any dismissal not preceded by a successful choice calls cancel, whether it comes
            // from the Cancel button or from elsewhere. A null cancel does nothing.
            if (!isOperate) {
                cancel?.invoke()
            }
        }
    }

    /**
     * Consent dialog whose width is the screen width minus 40 dp. Back and outside touches are
     * disabled, so only the two buttons close it.
     */
    class AgreeDialog(
        context: Context,
        val ok: () -> Unit,
        val reject: () -> Unit
    ) : BaseDialog<DialogAgreeBinding>(
        context, dialogWidth = (getScreenWidth() - dpToPx(40f)).toInt(), enabledBack = false, cancelableOutside = false
    ) {

        override fun DialogAgreeBinding.initBinding(context: Context) {
            // Outside-touch cancelling is turned off here again, on top of the constructor
            // setting.
            setCanceledOnTouchOutside(false)
            //1 为知情同意书
            //2 为隐私政策
            val sp = RichTextBuilder("您可以阅读完整版")
                .appendWithSpans("知情同意书", ForegroundColorSpan(getColorCompat(R.color.colorMain)), AgreementSpan(context, 1))
                .append("和")
                .appendWithSpans("隐私政策", ForegroundColorSpan(getColorCompat(R.color.colorMain)), AgreementSpan(context, 2))
            with(viewBind) {
                tvHintTitle.text = "欢迎使用${getStringById(R.string.app_name)}"
                tvTip.run {
                    // LinkMovementMethod is what lets the AgreementSpan parts receive taps. The
                    // transparent highlight hides the color flash when a link is pressed.
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                    text = sp
                }
                // These handlers bypass safeClick and have no try block. Fast repeated taps are
                // not throttled, and an exception from ok or reject propagates.
                tvNo.setOnClickListener(this@AgreeDialog::onRejectClicked)
                tvAgree.setOnClickListener(this@AgreeDialog::onAgreeClicked)
            }
        }

        /**
         * The dialog is dismissed before reject runs, the same order onAgreeClicked uses for ok.
         */
        private fun onRejectClicked(view: View) {
                dismiss()
                reject.invoke()
        }

        private fun onAgreeClicked(view: View) {
                dismiss()
                ok.invoke()
        }
    }

    /**
     * Shows a title and a description with one close button, at the screen width minus 100 dp.
     */
    class SnackDialog(val title:String,val desc:String)
        : BaseDialogFragment<DialogSnackBinding>("SnackDialog", 0.5f, dialogWidth = (getScreenWidth() - dpToPx(100f)).toInt()){
        override fun DialogSnackBinding.initBinding(context: Context) {
            tvTitle.setText(title)
            tvDesc.setText(desc)
            with(dialogCancel) {
                setOnClickListener {
                    safeClick {
                        try {
                            // The close button only dismisses the dialog and calls no callback.
                            dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }


    /**
     * Sets only the title and tip text and attaches no click handlers. cancelable is passed on as
     * enabledBack.
     */
    class PromissionDialog(
        context: Context,
        val title: String,
        val desc:String,
        val cancelable: Boolean = true
    ) : BaseDialog<DialogPromissionBinding>(
        context,
        dialogWidth = -1,
        dialogHeight = -1,
        gravity = Gravity.TOP,
        enabledBack = cancelable,
    ) {
        override fun DialogPromissionBinding.initBinding(context: Context) {
            tvTitle.text = title
            tvTip.text = desc
        }

    }



    /**
     * The title defaults to an empty string, the button labels default to "取消" and "确认", and
     * reject defaults to doing nothing.
     */
    class ConfirmDialog(context: Context,
                        val title:String? = "",
                        val desc:String,
                        val ok:()->Unit,
                        val reject:()->Unit = {},
                        val tvNoText:String = "取消",
                        val tvAgreeText:String = "确认",
                        val cancelable: Boolean = true
                        ):BaseDialog<DialogConfirmBinding>(context = context, dialogWidth = (getScreenWidth() - dpToPx(100f)).toInt(),
            enabledBack = cancelable
        ) {
        override fun DialogConfirmBinding.initBinding(context: Context) {
            tvTitle.run {
               setTextOrHide(title)
            }
            tvTip.setText(desc)
            tvNo.setText(tvNoText)
            tvAgree.setText(tvAgreeText)
            with(this){
                tvNo.setOnClickListener {
                    safeClick {
                        try {
                            // Same order as IosDialog: dismiss first, then the callback, and a
                            // callback exception is caught and printed.
                            dismiss()
                            reject.invoke()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                tvAgree.setOnClickListener {
                    safeClick {
                        try {
                            dismiss()
                            ok.invoke()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    }

    //修改IP弹框
    class SelectIpDialog : BaseDialogFragment<DialogIpChangedBinding>(
        "SelectIpDialog",
        dialogWidth = getScreenWidth().toInt(),
        dialogAnimationRes = R.style.popShowAnim
    ) {
        /**
         * The three fields start out filled with the current SessionInfo values.
         */
        override fun DialogIpChangedBinding.initBinding(context: Context) {
            with(this){
                etApiIp.setText(SessionInfo.hostUrl)
                etH5Ip.setText(SessionInfo.h5Host)
                etSocketIp.setText(SessionInfo.socketHost)
            }
        }

        override fun DialogIpChangedBinding.initListener() {
            with(tvSubmit) {
                setOnClickListener {
                    safeClick {
                        try {
                            // Each input is trimmed, so leading or trailing spaces typed by the
                            // user are never stored.
                            val apiIp = etApiIp.text.toString().trim()
                            val h5Ip = etH5Ip.text.toString().trim()
                            val socketIp = etSocketIp.text.toString().trim()
                            // The values are written to SettingsHolder.settings, while the toast
                            // below reads SessionInfo back. The dialog stays open after a submit.
                            SettingsHolder.settings.hostUrl = apiIp
                            SettingsHolder.settings.h5Host = h5Ip
                            SettingsHolder.settings.socketHost = socketIp.replace("http://", "")
                            "HOST${SessionInfo.hostUrl}==H5_HOST${SessionInfo.h5Host}==SOCKET_HOST${SessionInfo.socketHost} 修改成功".showToast()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            }
            with(tvClear) {
                setOnClickListener {
                    safeClick {
                        try {
                            // Clear writes empty strings and then refills the fields from
                            // SessionInfo rather than blanking them directly. The fields show
                            // whatever SessionInfo returns after the reset.
                            SettingsHolder.settings.h5Host = ""
                            SettingsHolder.settings.hostUrl = ""
                            SettingsHolder.settings.socketHost = ""
                            etApiIp.setText(SessionInfo.hostUrl)
                            etH5Ip.setText(SessionInfo.h5Host)
                            etSocketIp.setText(SessionInfo.socketHost)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            with(tvClose) {
                setOnClickListener {
                    safeClick {
                        try {
                            // Close is the only handler in this dialog that dismisses it. Submit
                            // and Clear leave it open.
                            this@SelectIpDialog.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    }

    /**
     * Picks a reminder dialog from the push message code and shows it on the given
     * FragmentManager.
     */
    fun showPushDialog(
        pushBean: PushBean,
        manager: FragmentManager
    ) {
        var dialog: BaseDialogFragment<*>? = null
            // Several codes share a class. All three BEFORE meal codes use DialogFoodRemind, all
            // three RECORD codes use DialogFoodRecordRemind, and the aerobic and stretch codes
            // both use DialogAerobicResistanceSportRemind. Any code not listed gets
            // DialogGeneralReminderRemind.
            when(pushBean.msgCode){
                "SLEEP_REMIND"->dialog = DialogSleepRemind(pushBean)
                "SPORT_REMIND"->dialog = DialogSportRemind(pushBean)

                "FOOD_DINNER_BEFORE_REMIND"->dialog = DialogFoodRemind(pushBean)
                "FOOD_DINNER_RECORD_REMIND"->dialog = DialogFoodRecordRemind(pushBean)
                "FOOD_BREAKFAST_BEFORE_REMIND"->dialog = DialogFoodRemind(pushBean)
                "FOOD_BREAKFAST_RECORD_REMIND"->dialog = DialogFoodRecordRemind(pushBean)
                "FOOD_LUNCH_RECORD_REMIND"->dialog = DialogFoodRecordRemind(pushBean)
                "FOOD_LUNCH_BEFORE_REMIND"->dialog = DialogFoodRemind(pushBean)
                "SNACK_LUNCH_AFTER_REMIND"->dialog = DialogSnackLunchAfterRemind(pushBean)
                "SNACK_LUNCH_BEFORE_REMIND"->dialog = DialogSnackLunchBeforeRemind(pushBean)
                "YESTERDAY_EVALUATION_REMIND"->dialog = DialogYesterdayEvaluationRemind(pushBean)
                "AEROBIC_RESISTANCE_SPORT_REMIND"->dialog = DialogAerobicResistanceSportRemind(pushBean)
                "STRETCH_SPORT_REMIND"->dialog = DialogAerobicResistanceSportRemind(pushBean)
                "PSY_REPORT_2_5+AI_REMIND" ->dialog = DialogPsyReportAiRemind(pushBean)
                "SPORT_AFTER_REMIND" ->{
                    // A completed value of "1" picks DialogSportAfterRemind1 and "0" picks
                    // DialogSportAfterRemind0. Any other value, such as null or "2", leaves dialog
                    // null.
                    if (pushBean.additionContent.completed == "1"){
                        dialog = DialogSportAfterRemind1(pushBean)
                    }else if (pushBean.additionContent.completed == "0"){
                        dialog = DialogSportAfterRemind0(pushBean)
                    }
                }
                "SPORT_AFTER_DRINK_WATER_REMIND"->dialog = DialogSportAfterDrinkWaterRemind(pushBean)
                else->dialog = DialogGeneralReminderRemind(pushBean)

            }

        // The safe call skips showing when dialog is null. Only the SPORT_AFTER_REMIND branch can
        // leave it null.
        dialog?.show(manager)


    }

}

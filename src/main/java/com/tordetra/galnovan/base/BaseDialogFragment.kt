/*
 * DialogFragment base with a generically inflated binding and window settings held in mutable
 * constructor properties, so they can be changed before the dialog starts. The dialog is created
 * without a title, and the binding root is built once and cached along with its init hooks. config
 * reapplies size, dim, gravity and cancel rules on every onStart. Dismiss calls swallow their
 * failures, dismissal is logged and forwarded to dismissListener, and saved and restored state is
 * cut off from the base class.
 */
package com.tordetra.galnovan.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.core.BindingInitializer
import com.tordetra.galnovan.base.utils.inflateBindingWithGeneric
import app.core.statistics.StatisticsLogger

open class BaseDialogFragment<VB : ViewBinding>(
    val TAG: String = "TDialog",
    var dimAmount: Float = 0.4f,//透明度
    var gravity: Int = Gravity.CENTER,
    var dialogWidth: Int = WindowManager.LayoutParams.MATCH_PARENT,//显示效果模式模式
    var dialogHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT,//显示效果模式模式
    val onKeyListener: DialogInterface.OnKeyListener? = null,
    var isCancelableOutside: Boolean = true,
    var enabledBack: Boolean = true,
    var dismissListener: DialogInterface.OnDismissListener? = null,
    val dialogAnimationRes: Int = 0
) : DialogFragment(), BindingInitializer<VB> {

    open val viewBind: VB by lazy(LazyThreadSafetyMode.NONE) { inflateBindingWithGeneric(layoutInflater, null, false) }

    open fun initAttr(params: WindowManager.LayoutParams) {}

    open fun show(fragmentManager: FragmentManager): Unit = super.show(fragmentManager, TAG)

    /**
     * runCatching catches any throwable, such as an IllegalStateException from dismissing after
     * state is saved, and let turns the result into Unit.
     */
    override fun dismiss() = runCatching { super.dismiss() }.let { }
    override fun dismissAllowingStateLoss() = runCatching { super.dismissAllowingStateLoss() }.let { }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.apply {
            // The key listener is also attached in onCreateDialog, so it reaches the dialog
            // whichever of the two sees it.
            onKeyListener?.let { setOnKeyListener(it) }
        }
    }

    private fun config() {
        dialog?.run {
            window?.run {
                //背景
                setBackgroundDrawable(ColorDrawable(0))
                //外部点击
                setCanceledOnTouchOutside(isCancelableOutside)
                //返回关闭
                setCancelable(enabledBack)
                attributes.run {
                    //内容大小
                    when (dialogWidth) {
                        WindowManager.LayoutParams.WRAP_CONTENT -> width = ViewGroup.LayoutParams.WRAP_CONTENT
                        WindowManager.LayoutParams.MATCH_PARENT -> width = ViewGroup.LayoutParams.MATCH_PARENT
                        else -> width = dialogWidth
                    }
                    when (dialogHeight) {
                        WindowManager.LayoutParams.WRAP_CONTENT -> height = ViewGroup.LayoutParams.WRAP_CONTENT
                        WindowManager.LayoutParams.MATCH_PARENT -> height = ViewGroup.LayoutParams.MATCH_PARENT
                        else -> height = dialogHeight
                    }
                    //边框灰度
                    dimAmount = this@BaseDialogFragment.dimAmount
                    //对齐
                    gravity = this@BaseDialogFragment.gravity
                    //更多
                    initAttr(this)
                    //应用
                    attributes = this
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        config()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dlg ->
            dlg.window?.apply { requestFeature(Window.FEATURE_NO_TITLE) }
            onKeyListener?.let { dlg.setOnKeyListener(it) }
        }
    }

    private var dialogView: View? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the first call runs this branch: it sets the window animation (even the default 0),
        // caches the binding root and runs initBinding, initListener and initData. Later calls
        // return the cached root without running the hooks again.
        dialogView ?: dialog?.window?.apply { setWindowAnimations(dialogAnimationRes) }.let {
            dialogView = viewBind.root
            viewBind.initBinding(requireContext())
            viewBind.initListener()
            viewBind.initData()
        }
        return dialogView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        StatisticsLogger.log("onDismiss")
        dismissListener?.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The base class writes into a throwaway bundle, so nothing it saves reaches outState.
        super.onSaveInstanceState(Bundle())
    }

    override fun VB.initBinding(context: Context) {}

    open fun VB.initData() {}

    open fun VB.initListener() {}

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Passing null means the base class restores no view state, whatever was saved.
        super.onViewStateRestored(null)
    }
}

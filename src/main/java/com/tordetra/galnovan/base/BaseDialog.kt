/*
 * Dialog base whose binding is inflated from the type argument and whose window look comes from
 * constructor values. onCreate sets the title-free feature, the optional animation and the key
 * listener, sets the binding root as content, and then calls initBinding, initListener2 and
 * initData. applyWindowAttributes runs again on every onStart, so the window size, dim, gravity
 * and cancel rules are reapplied each time the dialog is shown.
 */
package com.tordetra.galnovan.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import app.core.BindingInitializer
import com.tordetra.galnovan.base.utils.inflateBindingWithGeneric

abstract class BaseDialog<VB : ViewBinding>(
    context: Context,
    val dimAmount: Float = 0.2f,//透明度
    val gravity: Int = Gravity.CENTER,
    val dialogWidth: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    val dialogHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    val onKeyListener: DialogInterface.OnKeyListener? = null,
    val cancelableOutside: Boolean = true,
    val enabledBack: Boolean = true,
    val dialogAnimationRes: Int = 0
) : Dialog(context, R.style.dialog), BindingInitializer<VB> {
    val viewBind: VB by lazy(LazyThreadSafetyMode.NONE) { inflateBindingWithGeneric(layoutInflater, null, false) }

    open fun initAttr(params: WindowManager.LayoutParams) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate but still before setContentView, which is when window
        // features may be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE)//去除无用空白区域无title区域
        window?.apply {
            // Zero, the default, means no custom animation; only positive resource ids are
            // applied.
            if (dialogAnimationRes > 0) setWindowAnimations(dialogAnimationRes)
        }
        onKeyListener?.let { setOnKeyListener(it) }
        setContentView(viewBind.root)
        viewBind.initBinding(context)
        viewBind.initListener2()
        viewBind.initData()
    }

    fun applyWindowAttributes() {
        window?.run {
            setBackgroundDrawable(ColorDrawable(0))
            //外部点击
            setCanceledOnTouchOutside(cancelableOutside)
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
                dimAmount = this@BaseDialog.dimAmount
                //对齐
                gravity = this@BaseDialog.gravity
                //更多
                initAttr(this)
                //应用
                attributes = this
            }
        }
    }

    open fun VB.initListener2() {}

    override fun onStart() {
        super.onStart()
        applyWindowAttributes()
    }

    open fun VB.initData() {}
}

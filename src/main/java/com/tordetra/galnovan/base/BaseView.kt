/*
 * FrameLayout base that inflates its generic ViewBinding lazily and sets it up during
 * construction: it adds the root, then runs initBinding, onBindingReady and onBindingSetup in that
 * order.
 */
package com.tordetra.galnovan.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.core.BindingInitializer
import com.tordetra.galnovan.base.utils.inflateBindingWithGeneric
import kotlin.LazyThreadSafetyMode

abstract class BaseView<VB : ViewBinding> constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), BindingInitializer<VB> {

    val mBinding: VB by lazy(LazyThreadSafetyMode.NONE) {
        inflateBindingWithGeneric(LayoutInflater.from(context), null, false)
    }

    /**
     * This runs inside the superclass constructor, so subclass property initializers have not run
     * yet when the hooks fire.
     */
    init {
        setupBinding()
    }

    fun setupBinding(){
        // The guard stops a repeated call from adding the root twice, but the hooks still run
        // again.
        if (childCount == 0)
            addView(mBinding.root)

        mBinding.initBinding(context)
        mBinding.onBindingReady()
        mBinding.onBindingSetup()
    }

    open fun VB.onBindingReady() = Unit

    open fun VB.onBindingSetup() = Unit
}

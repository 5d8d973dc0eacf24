/*
 * Fragment base that inflates its binding from the type argument, wraps it in a page delegate and
 * runs the subclass hooks. initBinding and initListener run in onCreateView, and initData runs
 * once the view is created.
 */
package com.tordetra.galnovan.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.tordetra.galnovan.base.utils.inflateBindingWithGeneric
import app.base.page.PageDelegate

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var mContentView: View? = null
    open val mBinding: VB by lazy(LazyThreadSafetyMode.NONE) { inflateBindingWithGeneric(layoutInflater, null, false) }
    /**
     * The first read inflates mBinding, runs initPage and attaches the body.
     */
    val page by lazy(LazyThreadSafetyMode.NONE) { PageDelegate(this, mBinding).apply { mBinding?.run { initPage(this@apply) } }.attachBody() }

    open fun onBackPressed(): Boolean = false
    open fun VB.initData() {}
    open fun VB.initPage(layout: PageDelegate<VB>) {}
    open fun VB.initListener() {}
    open fun VB.initBinding(savedInstanceState: Bundle?) {}

    override fun onDetach() {
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is cached from the first call, but initBinding and initListener run again on
        // every onCreateView against the same binding.
        if (mContentView == null) mContentView = page?.root
        mBinding?.run {
            initBinding(savedInstanceState)
            initListener()
        }
        return mContentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.run { initData() }
    }
}

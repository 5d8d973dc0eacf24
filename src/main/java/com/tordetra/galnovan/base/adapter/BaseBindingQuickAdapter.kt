/*
 * Single-type list adapter whose holders carry a ViewBinding created by inflateBinding for the
 * parent.
 */
package com.tordetra.galnovan.base.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.tordetra.galnovan.base.utils.inflateBinding

/***
 * 支持ViewBinding的适配器，省去在Binding使用的时候，需要自己判空之类的繁琐操作
 */
abstract class BaseBindingQuickAdapter<T, VB : ViewBinding> constructor(data: MutableList<T>? = null) : BaseQuickAdapter<T, BaseBindingHolder<VB>>(-1,data), LoadMoreModule {
    /**
     * The layout id passed as -1 goes unused here, because this override builds each view from the
     * binding.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<VB> =
        BaseBindingHolder(inflateBinding(parent))
}

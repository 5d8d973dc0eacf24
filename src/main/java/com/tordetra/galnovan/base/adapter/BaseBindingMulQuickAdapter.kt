/*
 * Multi-type list adapter that starts with an empty list. The subclass builds one ViewBinding per
 * view type, and each holder carries that binding.
 */
package com.tordetra.galnovan.base.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule

/***
 * 支持ViewBinding的适配器，省去在Binding使用的时候，需要自己判空之类的繁琐操作
 */
abstract class BaseBindingMulQuickAdapter<T : MultiItemEntity> constructor() : BaseMultiItemQuickAdapter<T, BaseBindingHolder<ViewBinding>>(ArrayList()),
    LoadMoreModule {
    /**
     * Holders are typed with plain ViewBinding, so binding code must cast to the class that
     * matches the item's type.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<ViewBinding> =
        BaseBindingHolder(getViewBindItemByType(parent, viewType))

    abstract fun getViewBindItemByType(parent: ViewGroup, viewType: Int) : ViewBinding
}

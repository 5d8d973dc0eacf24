/*
 * Holder that exposes the item's ViewBinding and uses its root as the item view.
 */
package com.tordetra.galnovan.base.adapter

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseBindingHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)

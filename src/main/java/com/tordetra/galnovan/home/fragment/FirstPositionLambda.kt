/*
 * Returns true when the holder's bindingAdapterPosition is 0, meaning it is bound to the adapter's
 * first row.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.databinding.RvItemHomeSportVBinding

class FirstPositionLambda(
    private val holder: BaseBindingHolder<RvItemHomeSportVBinding>
) : Function0<Boolean> {
    override fun invoke(): Boolean = holder.bindingAdapterPosition == 0
}

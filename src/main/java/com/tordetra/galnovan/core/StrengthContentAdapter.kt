package com.tordetra.galnovan.core

import app.home.loadImageRaw
import app.model.StrengthBean
import app.net.SessionInfo
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.databinding.ItemHomeStrengthContentBinding
import com.tordetra.galnovan.http.dialog.DialogViewModel

/**
 * The activity-strength choices of ActivityStrengthDialog, one row each with icon and name. A tap
 * selects the row and hands its code to savedStrengthCode, which the dialog's save button sends.
 */
class StrengthContentAdapter(private val dialogViewModel: DialogViewModel) :
    BaseBindingQuickAdapter<StrengthBean, ItemHomeStrengthContentBinding>() {

    private var selectIndex = -1

    override fun convert(holder: BaseBindingHolder<ItemHomeStrengthContentBinding>, item: StrengthBean) {
        val selected = selectIndex == holder.bindingAdapterPosition
        holder.binding.blImageView.loadImageRaw("${SessionInfo.imageHost}${item.icon}")
        holder.binding.blTextView.text = item.name
        holder.binding.blTextView.isSelected = selected
        holder.itemView.isSelected = selected
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position == selectIndex) return@setOnClickListener
            val old = selectIndex
            selectIndex = position
            dialogViewModel.savedStrengthCode.value = item.code
            if (old >= 0) notifyItemChanged(old)
            notifyItemChanged(position)
        }
    }
}

package com.tordetra.galnovan.core

import app.home.loadImageRaw
import app.model.StrengthBean
import app.net.SessionInfo
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.databinding.ItemHomeStrengthContentBinding
import com.tordetra.galnovan.http.dialog.DialogViewModel

/**
 * Rows of the activity-strength dialog: each strength's icon and name. Tapping a row selects it
 * (the selected row is disabled) and hands its code to the view model, which the save button
 * sends.
 */
class StrengthContentAdapter(private val dialogViewModel: DialogViewModel) :
    BaseBindingQuickAdapter<StrengthBean, ItemHomeStrengthContentBinding>() {

    private var selectIndex = -1

    override fun convert(holder: BaseBindingHolder<ItemHomeStrengthContentBinding>, item: StrengthBean) {
        val binding = holder.binding
        binding.blImageView.loadImageRaw("${SessionInfo.userName}${item.icon}")
        binding.blTextView.text = item.name
        holder.itemView.isEnabled = selectIndex != holder.bindingAdapterPosition
        holder.itemView.setOnClickListener {
            if (selectIndex != holder.bindingAdapterPosition) {
                val previous = selectIndex
                selectIndex = holder.bindingAdapterPosition
                dialogViewModel.savedStrengthCode.value = item.code
                if (previous >= 0) notifyItemChanged(previous)
                notifyItemChanged(selectIndex)
            }
        }
    }
}

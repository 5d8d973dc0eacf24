/*
 * Binds each Targets row by setting its title and showing its IconBean list in a nested grid
 * backed by a new PortraitInnerItemAdapter.
 */
package com.tordetra.galnovan.info.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.databinding.ItemPersonalPortraitBinding
import com.tordetra.galnovan.http.model.Targets

class PortraitItemAdapter : BaseBindingQuickAdapter<Targets, ItemPersonalPortraitBinding>() {

    override fun convert(holder: BaseBindingHolder<ItemPersonalPortraitBinding>, item: Targets) {
        holder.binding.apply {
            // A list of exactly four items gets four columns so it fits in one row, and any other
            // size, such as five, uses three columns.
            rvItems.layoutManager = GridLayoutManager(context, if(item.list.size != 4) 3 else 4)
            val adapter = PortraitInnerItemAdapter()
            adapter.setList(item.list)
            rvItems.adapter = adapter
            itemTitle.text = item.name
        }
    }
}

/*
 * Binds each ModelListBean row by showing its name and filling a nested three-column grid with its
 * list through a PersonalInfo5InnerAdapter.
 */
package com.tordetra.galnovan.info.adapter

import androidx.recyclerview.widget.GridLayoutManager
import app.model.ModelListBean
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.databinding.ItemPersonalInfo5Binding

class PersonalInfo5Adapter : BaseBindingQuickAdapter<ModelListBean, ItemPersonalInfo5Binding>() {

    override fun convert(holder: BaseBindingHolder<ItemPersonalInfo5Binding>, item: ModelListBean) {
        holder.binding.apply {
            rvListInners.layoutManager = GridLayoutManager(context, 3)
            // The inner adapter gets this row's adapter position so its clicks can find this row
            // in HomeConfig.subscriptionList.
            val adapter = PersonalInfo5InnerAdapter(holder.bindingAdapterPosition)
            adapter.setList(item.list)
            rvListInners.adapter = adapter
            tvName.text = item.name
        }
    }
}

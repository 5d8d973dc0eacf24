/*
 * Shows the mainMenu items as a titled list: each page load adds them to the adapter, and each
 * bound row gets an icon, label and debounced click listener that navigates by the item's tip.
 */
package com.tordetra.galnovan.home.fragment

import android.os.Bundle
import app.home.mainMenu
import app.base.page.PageDelegate
import coil.load
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.core.BaseQuickPageFragment
import com.tordetra.galnovan.databinding.BaseRecyclerViewBinding
import com.tordetra.galnovan.databinding.ItemHealthGadgetViewBinding
import com.tordetra.galnovan.home.bean.MenuBean

class HealthGadgetFragment : BaseQuickPageFragment<MenuBean, ItemHealthGadgetViewBinding>(false) {
    override fun BaseRecyclerViewBinding.initPage(layout: PageDelegate<BaseRecyclerViewBinding>) {
        layout.titleBar {
            setTitle(getStringById(2131886237))
        }
    }

    override fun BaseRecyclerViewBinding.onInit(bundle: Bundle?) {
    }

    override fun onPage(page: Int) {
        addData(mainMenu)
    }

    override fun BaseBindingHolder<ItemHealthGadgetViewBinding>.bindConvert(
        item: MenuBean
    ) {
        val binding = this.binding
        binding.tvText.text = item.tip
        // Coil treats the Int drawable as an Android resource id.
        binding.ivIcon.load(item.drawable)
        // All rows share ClickLockReset and the global flag, so one click locks every row for the
        // delay.
        itemView.setOnClickListener(
            DebouncedClickListener(
            ClickLockReset, itemView, item
        )
        )
    }

}

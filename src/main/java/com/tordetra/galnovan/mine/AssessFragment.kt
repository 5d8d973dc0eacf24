/*
 * Lists the assessment menu from the static assessMenu list rather than a request, with title, tip
 * and icon per row. Tapping a row hands its holder to AssessItemClickListener, which derives the
 * assessment type from the row position.
 */
package com.tordetra.galnovan.mine

import coil.load
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.core.BaseQuickPageFragment
import com.tordetra.galnovan.databinding.BaseRecyclerViewBinding
import com.tordetra.galnovan.databinding.ItemAssessViewBinding
import com.tordetra.galnovan.home.bean.MenuBean
import app.home.assessMenu
import app.base.page.PageDelegate

class AssessFragment : BaseQuickPageFragment<MenuBean, ItemAssessViewBinding>() {

    override fun onPage(page: Int) {
        // The page number is ignored; each call appends the whole menu.
        addData(assessMenu)
    }

    override fun BaseBindingHolder<ItemAssessViewBinding>.bindConvert(item: MenuBean) {
        binding.apply {
            tvTitle.text = item.tip
            tvTip.text = item.tip1
            // Coil loads the drawable value into the icon.
            ivIcon.load(item.drawable)
            itemView.setOnClickListener(AssessItemClickListener(
                AssessUnlockTask, itemView,
                this@bindConvert, this@AssessFragment
            ))
        }
    }

    override fun BaseRecyclerViewBinding.initPage(layout: PageDelegate<BaseRecyclerViewBinding>) {
        layout.titleBar { title = getStringById(R.string.settingLabelAssess) }
    }
}

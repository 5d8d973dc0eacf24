/*
 * Shows the fixed addMedicineMenu entries as a list, each with its tip text and drawable icon, and
 * opens a web view page for a tapped entry. Taps share the global click lock, which a short-lived
 * HandlerThread releases 500 ms later.
 */
package com.tordetra.galnovan.medication

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import coil.load
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.core.BaseQuickPageFragment
import com.tordetra.galnovan.databinding.BaseRecyclerViewBinding
import com.tordetra.galnovan.databinding.ItemAddDrugViewBinding
import com.tordetra.galnovan.home.bean.MenuBean
import app.home.addMedicineMenu
import app.feature.home.core.util.navigate
import app.base.page.PageDelegate
import app.home.buildHomeJumpUrl
import app.home.urlMap

class AddDrugFragment : BaseQuickPageFragment<MenuBean, ItemAddDrugViewBinding>(false) {

    /**
     * The page number is ignored, and every call appends the same menu list.
     */
    override fun onPage(page: Int) {
        addData(addMedicineMenu)
    }

    override fun BaseBindingHolder<ItemAddDrugViewBinding>.bindConvert(item: MenuBean) {
        val vb = this.binding
        vb.tvText.setText(item.tip)
        vb.ivIcon.load(item.drawable)

        // Despite its name, context holds the item view, which both receives taps and drives
        // navigation.
        val context = itemView
        context.setOnClickListener {
            if (isClickLocked) return@setOnClickListener
            isClickLocked = true

            val doClick = HandlerThread("doClick")
            doClick.start()
            Handler(doClick.looper).postDelayed({ ClickUnlockTask.run(); doClick.quit() }, 500)
            try {
                // The tip is the urlMap key; a tip without an entry leaves link null, so navigate
                // gets a null url.
                val link = urlMap[item.tip]
                val weburl = link?.buildHomeJumpUrl()
                context.navigate(com.tordetra.galnovan.R.id.webView, "url" to weburl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun BaseRecyclerViewBinding.onInit(bundle: Bundle?) {

    }

    override fun BaseRecyclerViewBinding.initPage(
        layout: PageDelegate<BaseRecyclerViewBinding>
    ) {
        layout.titleBar {
            setTitle(getStringById(R.string.str_add_drug))
        }
    }
}

/*
 * Shows secondary health menu tiles in a two-column grid and hides the ones that show rules mark
 * as hidden. Each page request runs initOrUpdateModleData. It copies the menu list and asks for
 * the rules through the login view model only when none are cached. It then drops hidden entries
 * and adds the rest to the adapter. Each tile loads its image and title, and a tap goes to
 * WebLinkClickListener, which shares the global click lock.
 */
package com.tordetra.galnovan.home.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.net.SettingsHolder
import app.home.healthMenuSecondary
import app.core.annotations.MethodKey
import coil.load
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.utils.dpToPxInt
import com.tordetra.galnovan.core.BaseQuickPageFragment
import com.tordetra.galnovan.databinding.BaseRecyclerViewBinding
import com.tordetra.galnovan.databinding.ItemBHomeViewBinding
import com.tordetra.galnovan.home.bean.MenuBean
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.login.LoginViewModel
import com.tordetra.galnovan.http.login.getLoginApi
import kotlin.LazyThreadSafetyMode

class HomeB2View : BaseQuickPageFragment<MenuBean, ItemBHomeViewBinding>(false) {

    /**
     * Scoped to the activity, so it is the instance other fragments of that activity also get.
     */
    private val loginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }

    init {
        manager = GridLayoutManager(this.activity, 2)
    }

    override fun addFoot() {
        mAdapter?.addFooterView(
            TextView(this.requireContext()).apply {
                // A blank 80dp footer leaves space below the last row.
                height = 80f.dpToPxInt()
            }
        )
    }

    @MethodKey(key = "home_modle_data_changed")
    fun initOrUpdateModleData() {
        // Works on a copy, so removals never change healthMenuSecondary itself.
        val menuItems = healthMenuSecondary.toMutableList()
        // Whichever branch runs uses this one iterator, and it passes over the list only once.
        val iterator = menuItems.iterator()
        val viewModel = loginViewModel
        // 显示规则未加载时先请求，再移除规则里未设为显示的菜单
        if (SettingsHolder.settings.functionStatuses.isEmpty())
            viewModel.http {
                viewModel.flowHttp(getLoginApi()) {
                    getShowRuleList("android")
                }.collect {
                    // The rules are saved and then read back from settings, so filtering uses the
                    // stored list.
                    SettingsHolder.settings.saveFunctionStatuses(it)
                    SettingsHolder.settings.functionStatuses.let {
                        while (iterator.hasNext()) {
                            val menuBean = iterator.next()
                            val showRule = it.find { menuBean.code == it.code }
                            // A menu with no matching rule stays. For example, a rule with the
                            // menu's code and isShow "0" removes that menu.
                            if (showRule != null && showRule.isShow != "1") iterator.remove()
                        }
                    }
                    // Called inside collect, so the grid fills only after the rule response
                    // arrives.
                    addData(menuItems)
                }
            }
        else
            SettingsHolder.settings.functionStatuses.let {
                while (iterator.hasNext()) {
                    val menuBean = iterator.next()
                    val showRule = it.find { menuBean.code == it.code }
                    if (showRule != null && showRule.isShow != "1") iterator.remove()
                }
                addData(menuItems)
            }
    }

    override fun BaseRecyclerViewBinding.onInit(savedInstanceState: Bundle?) {
        // Adds 8dp of padding on the left and right of the grid, and none above or below.
        recycle.setPadding(8f.dpToPxInt(), 0, 8f.dpToPxInt(), 0)
    }


    override fun onPage(page: Int) {
        // The page number is ignored.
        initOrUpdateModleData()
    }

    override fun BaseBindingHolder<ItemBHomeViewBinding>.bindConvert(item: MenuBean) {
        binding.apply {
            homeBBg.apply {
                load(item.drawable) {
                    crossfade(false)
                }
            }
            homeBBg.scaleType = ImageView.ScaleType.FIT_XY
            homeBName.text = item.tip
            // Each bind makes a new listener, and every listener is given the single
            // ClickLockReleaser.
            root.setOnClickListener(WebLinkClickListener(ClickLockReleaser, root, this@HomeB2View, item))
        }
    }
}

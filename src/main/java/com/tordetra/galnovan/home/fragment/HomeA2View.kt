/*
 * Shows the HomeConfig menu tiles as a list and drops each tile whose matching function status
 * hides it. The status rules come from SettingsHolder, or are fetched and saved first when none
 * are cached. Each tile shows its rounded image and its tip text. Every tile's click listener
 * shares the one ClickUnlocker.
 */
package com.tordetra.galnovan.home.fragment

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.home.HomeConfig
import app.core.annotations.MethodKey
import app.net.SettingsHolder
import coil.load
import coil.transform.RoundedCornersTransformation
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.utils.dpToPx
import com.tordetra.galnovan.base.utils.dpToPxInt
import com.tordetra.galnovan.core.BaseQuickPageFragment
import com.tordetra.galnovan.databinding.ItemAHomeViewBinding
import com.tordetra.galnovan.home.bean.MenuBean
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.login.LoginViewModel
import com.tordetra.galnovan.http.login.getLoginApi
import kotlin.LazyThreadSafetyMode

class HomeA2View :
    BaseQuickPageFragment<MenuBean, ItemAHomeViewBinding>() {

    /**
     * Scoped to the activity, so the view model instance is shared with that activity's other
     * users; NONE means the first access is not synchronized.
     */
    private val loginViewModel: LoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }
    override fun addFoot() {
        // Empty 80 dp spacer below the last tile.
        mAdapter?.addFooterView(view = TextView(requireContext()).apply {
            height = 80f.dpToPxInt()
        })
    }

    // Hides menus whose show rule is not "1"; the rules are fetched first when none are cached.
    @MethodKey(key = "home_modle_data_changed")
    fun initOrUpdateModleData() {
        // Filtering a copy leaves HomeConfig's menu untouched; the single iterator is consumed by
        // whichever branch runs.
        val list = HomeConfig.healthToolMenu.toMutableList()
        val iterator = list.iterator()
        loginViewModel.run {
            // No cached statuses means the rules for the android platform are fetched and saved
            // before filtering.
            if (SettingsHolder.settings.functionStatuses.isEmpty()) {
                http {
                    flowHttp(getLoginApi()) {
                        getShowRuleList("android")
                    }.collect {
                        SettingsHolder.settings.saveFunctionStatuses(it)
                        // Filters against the statuses read back after saving, not the raw
                        // response.
                        val rules = SettingsHolder.settings.functionStatuses
                        while (iterator.hasNext()) {
                            val menuBean = iterator.next()
                            val rule = rules.find { r ->
                                menuBean.code == r.code
                            }
                            // A tile with no matching rule stays; a tile with a rule stays only
                            // when isShow is exactly "1", so a rule with "0" removes it.
                            if (rule != null && rule.isShow != "1") {
                                iterator.remove()
                            }
                        }
                        this@HomeA2View.addData(list)
                    }
                }
            } else {
                val rules = SettingsHolder.settings.functionStatuses
                while (iterator.hasNext()) {
                    val menuBean = iterator.next()
                    val rule = rules.find { r ->
                        menuBean.code == r.code
                    }
                    if (rule != null && rule.isShow != "1") {
                        iterator.remove()
                    }
                }
                this@HomeA2View.addData(list)
            }
        }
    }

    /**
     * The page number is unused; each call reruns the filter over the whole menu and adds the
     * result.
     */
    override fun onPage(page: Int) {
        initOrUpdateModleData()
    }

    override fun BaseBindingHolder<ItemAHomeViewBinding>.bindConvert(item: MenuBean) {
        with(binding) {
            homeBg.load(item.drawable) {
                transformations(RoundedCornersTransformation(8f.dpToPx()))
            }
            homeModleName.text = item.tip
            // Each bound item gets its own listener carrying its url, but all share one lock, so a
            // click on any tile blocks clicks on every tile.
            root.setOnClickListener(
                UrlClickListener(
                    ClickUnlocker.instance,
                    root,
                    this@HomeA2View,
                    item
                )
            )
        }
    }
}

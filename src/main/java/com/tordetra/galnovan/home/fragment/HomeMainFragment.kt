/*
 * Hosts the home screen as a two-page ViewPager2 with swiping turned off, and picks the page from
 * the home mode value observed on the activity-scoped HomeViewModel. On load it fetches the user's
 * menu groups and keeps only entries whose names are among the visible function statuses. When no
 * statuses are stored locally, it fetches them first. It then publishes the filtered groups plus a
 * short pinned menu list. On every resume it may show a report dialog and a medal dialog, and
 * hidden-state changes are passed on to the page currently shown.
 */
package com.tordetra.galnovan.home.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.databinding.FragmentMainContainerBinding
import com.tordetra.galnovan.dialog.EnterReportDialog
import com.tordetra.galnovan.dialog.MedalDialog
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.home.HomeApi
import com.tordetra.galnovan.http.login.LoginViewModel
import com.tordetra.galnovan.http.login.getLoginApi
import com.tordetra.galnovan.http.model.ListDTO
import com.tordetra.galnovan.utils.FragmentPagerAdapter
import app.core.annotations.MethodKey
import app.base.page.PageDelegate
import app.net.SettingsHolder
import kotlin.LazyThreadSafetyMode

class HomeMainFragment : BaseFragment<FragmentMainContainerBinding>() {

    var mAdapter: FragmentPagerAdapter? = null

    /**
     * Scoped to the activity, so other fragments of the same activity share menuList, menuListAll
     * and homeBarNowBean with this one.
     */
    val homeModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[HomeViewModel::class.java]
    }

    private val loginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    /**
     * Page indexes here are the ones showModeType selects: index 0 is HomeFragment and index 1 is
     * HomeFragment2.
     */
    var fragmentList = mutableListOf<Fragment>()
    var currentMode: Int = 1
    /**
     * Appends without clearing, so a second call would add duplicate pages.
     */
    fun fillFragment() {
        //切换模式的页面都在这里添加
        fragmentList.add(HomeFragment())
        fragmentList.add(HomeFragment2())
    }

    @MethodKey(key = "home_modle_data_changed")
    fun initOrUpdateModleData() {
        // A null result returns early, leaving both menu LiveData values as they were.
        homeModel.getUserIndex { list ->
            if (list == null) {
                return@getUserIndex
            }
            // Any exception thrown while filtering is caught and dropped, and the menus then keep
            // their previous values.
            kotlin.runCatching {
                //本地没有图标显示规则时先拉取规则再筛选菜单
                if (SettingsHolder.settings.functionStatuses.isEmpty()) {
                    loginViewModel.http {
                        loginViewModel.flowHttp(getLoginApi()) {
                            getShowRuleList("android")
                        }.collect {
                            SettingsHolder.settings.saveFunctionStatuses(it)
                            val codeStatuList = SettingsHolder.settings.functionStatuses
                                .filter { it.isShow == "1" }
                            val statuMap = codeStatuList.associateBy { it.name }
                            // mutableMapOf keeps insertion order, so the pinned menu always
                            // follows these four keys' order, not the server's order.
                            val sub = mutableMapOf<String, ListDTO?>(
                                "健康画室" to null,
                                "画像权益" to null,
                                "目标管理" to null,
                                "提醒设置" to null,

                                )
                            list.forEach {
                                val allList = it.bigList + it.smallList
                                // Replaces each group's list with bigList followed by smallList,
                                // keeping only names present in the visible-status map.
                                it.list = allList.filter { statuMap.containsKey(it.name) }
                                // If a key matches in several groups, the last group's match wins.
                                sub.forEach { entry ->
                                    val find = it.list.find {
                                        it.name == entry.key
                                    }
                                    if (find != null) {
                                        sub[entry.key] = find
                                    }
                                }
                            }
                            val filterNotNull = sub.filterValues { it != null }
                            val sublist = filterNotNull.values.toMutableList()
                            // For example, if only the second and fourth names are found, menuList
                            // becomes [second, fourth, null].
                            sublist.add(null)
                            homeModel.menuList.value = sublist
                            homeModel.menuListAll.value = list
                        }
                    }
                } else {
                    // Statuses are already stored here, so the filtering runs at once with no
                    // request.
                    val codeStatuList = SettingsHolder.settings.functionStatuses
                        .filter { it.isShow == "1" }
                    val statuMap = codeStatuList.associateBy { it.name }
                    val sub = mutableMapOf<String, ListDTO?>(
                        "健康画室" to null,
                        "画像权益" to null,
                        "目标管理" to null,
                        "提醒设置" to null,

                        )
                    list.forEach {
                        val allList = it.bigList + it.smallList
                        it.list = allList.filter { statuMap.containsKey(it.name) }
                        sub.forEach { entry ->
                            val find = it.list.find {
                                it.name == entry.key
                            }
                            if (find != null) {
                                sub[entry.key] = find
                            }
                        }
                    }
                    val filterNotNull = sub.filterValues { it != null }
                    val sublist = filterNotNull.values.toMutableList()
                    sublist.add(null)
                    homeModel.menuList.value = sublist
                    homeModel.menuListAll.value = list
                }
            }

        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // With no binding yet, this falls back to page 0.
        val currentItem = mBinding?.mainContainerHome?.currentItem ?: 0
        // The guard skips forwarding while fragmentList is still shorter than the page index, e.g.
        // before fillFragment has run.
        if (currentItem < fragmentList.size) {
            fragmentList[currentItem].onHiddenChanged(hidden)
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared right after showing, so the dialog appears only once until something
        // sets the flag again.
        if (SettingsHolder.settings.isShowEnterReportTag) {
            EnterReportDialog().show(requireActivity().supportFragmentManager)
            SettingsHolder.settings.isShowEnterReportTag = false
        }

        // This request repeats on every resume, so the medal dialog can show again each time the
        // result list is non-empty.
        homeModel.http {
            homeModel.flowHttp(HomeApi) {
                getReachMedal()
            }.collect {
                if (it.isNotEmpty()) {
                    MedalDialog().show(childFragmentManager)
                }
            }
        }
    }

    @MethodKey(key = "home_mode_changed")
    fun showModeType(modelType: Int) {
        // Mode 4 shows page 1 (HomeFragment2); every other value, e.g. 1, 2 or 3, shows page 0.
        // Neither switch is animated.
        if (modelType == 4) {
            mBinding?.mainContainerHome?.setCurrentItem(1, false)
        } else {
            mBinding?.mainContainerHome?.setCurrentItem(0, false)
        }
        homeModel.saveHomeTemple(modelType, false)
    }

    override fun FragmentMainContainerBinding.initBinding(savedInstanceState: Bundle?) {
        mAdapter = FragmentPagerAdapter(this@HomeMainFragment, fragmentList)
        mainContainerHome.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mainContainerHome.adapter = mAdapter
        // A limit of 3 exceeds the two pages, so both stay created while the pager exists.
        mainContainerHome.offscreenPageLimit = 3
        // The page can only be changed in code, through showModeType.
        mainContainerHome.isUserInputEnabled = false //禁止左右滑动
    }

    override fun FragmentMainContainerBinding.initData() {
        initOrUpdateModleData()
    }

    override fun FragmentMainContainerBinding.initListener() {
        // Each new homeBarNowBean value switches the page and saves the mode through showModeType.
        homeModel.homeBarNowBean.observe(viewLifecycleOwner) {
            showModeType(it.homePageModel)
        }

    }

    override fun FragmentMainContainerBinding.initPage(
        layout: PageDelegate<FragmentMainContainerBinding>
    ) {
        // Fills the list handed to the adapter in initBinding, then requests the bar data whose
        // homePageModel drives the page choice.
        fillFragment()
        homeModel.getHomeBarData()
    }

}

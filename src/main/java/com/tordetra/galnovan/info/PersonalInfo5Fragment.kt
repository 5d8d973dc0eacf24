/*
 * Lets the user switch home functions on or off while keeping parent and child switches
 * consistent. Setup loads the module list and the show-rule statuses from settings, or from the
 * server when none are stored, and fills the list with the modules. On save, handleData first
 * stores HomeConfig.subscriptionList. Then, for each entry in HomeConfig.healthList, it copies
 * that entry's flag into the stored statuses, cascades the flag down to children and up to
 * parents, and stores the result. The save listener then sends those statuses to the server.
 */
package com.tordetra.galnovan.info

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeConfig
import app.base.page.PageDelegate
import app.core.statistics.StatisticsLogger
import app.net.SettingsHolder
import app.model.IconCodeStatusBean
import app.model.ModelListBean
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.databinding.FragmentPersionInfo5Binding
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.login.LoginViewModel
import com.tordetra.galnovan.http.login.getLoginApi
import com.tordetra.galnovan.info.adapter.PersonalInfo5Adapter
import kotlin.LazyThreadSafetyMode

class PersonalInfo5Fragment : BaseFragment<FragmentPersionInfo5Binding>() {


    /**
     * Scoped to the activity, so this fragment and the save listener share one instance; the lazy
     * is unsynchronized, so read it from one thread only.
     */
    val loginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    /**
     * Working copy of the stored statuses, reassigned for each healthList entry and read only
     * while that entry is processed; it stays unset when healthList is empty.
     */
    private lateinit var dataList: List<IconCodeStatusBean>
    /**
     * Statuses keyed by parentCode, with "AAA" for those without one; its lists hold the same
     * objects as dataList, so a flag changed through either is seen by both.
     */
    private lateinit var mapDataList: Map<String, List<IconCodeStatusBean>>


    fun handleData() {
        //保存正本
        SettingsHolder.settings.saveModelFunctionLists(HomeConfig.subscriptionList)

        // Statuses are reread for every entry, so each cascade starts from what the previous one
        // saved.
        HomeConfig.healthList.forEach { sub ->
            dataList = SettingsHolder.settings.functionStatuses
            dataList.find { it.code == sub.code }?.isShow = sub.isShow
            //根据parentCode分类
            mapDataList = dataList.groupBy { it.parentCode ?: "AAA" }
            updateFatherData(sub)
            updateChildrenData(sub)
            //保存正本
            SettingsHolder.settings.saveFunctionStatuses(dataList)
        }

        StatisticsLogger.log("home_modle_data_changed")
    }

    /**
     * Does nothing when the binding is gone; both buttons share the global click lock, which their
     * runnables clear.
     */
    fun setDateOfListAndShow(modelListBeans: List<ModelListBean>) {
        mBinding?.run {
            rvLists.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val patientRecordAdapter = PersonalInfo5Adapter()

            patientRecordAdapter.setList(modelListBeans)

            rvLists.adapter = patientRecordAdapter
            info5Back.setOnClickListener(ThrottledBackClickListener(ResetClickLockRunnable, info5Back))
            blTvButton.setOnClickListener(SaveShowRulesClickListener(ReleaseClickLockRunnable, blTvButton, this@PersonalInfo5Fragment))
        }
    }

    /**
     * Sets every descendant of sub to sub's flag, depth first; for example, sub A = "0" with child
     * B whose child is C sets both B and C to "0".
     */
    private fun updateChildrenData(sub: IconCodeStatusBean) {
        //遍历它下面所有的子项数据
        mapDataList[sub.code]?.forEach { xg2 ->
            dataList.forEach { xg3 ->
                if (xg2.code == xg3.code) {
                    xg3.isShow = sub.isShow
                    updateChildrenData(xg3)
                }
            }
        }
    }

    /**
     * Recomputes ancestors from siblings: if no entry under sub's parentCode shows "1", the parent
     * becomes "0"; if none shows "0", it becomes "1"; each change repeats one level up. Example:
     * siblings "1","1" set the parent to "1", while "1","0" leave it unchanged.
     */
    private fun updateFatherData(sub: IconCodeStatusBean) {
        val flag2: IconCodeStatusBean? = mapDataList[sub.parentCode ?: "AAA"]?.firstOrNull { it.isShow == "1" }
        if (flag2 == null) {
            val data2: IconCodeStatusBean? = dataList.find { it.code == sub.parentCode }
            if (data2 != null) {
                data2.isShow = "0"
                updateFatherData(data2)
            }
        }
        val flag3: IconCodeStatusBean? = mapDataList[sub.parentCode ?: "AAA"]?.firstOrNull { it.isShow == "0" }
        if (flag3 == null) {
            val data3: IconCodeStatusBean? = dataList.find { it.code == sub.parentCode }
            if (data3 != null) {
                data3.isShow = "1"
                updateFatherData(data3)
            }
        }
    }

    /**
     * Uses stored module lists when present; otherwise fetches them for "android" and stores them.
     * Either way the stored copy is shown and published as HomeConfig.subscriptionList, which
     * handleData later saves.
     */
    override fun FragmentPersionInfo5Binding.initBinding(savedInstanceState: Bundle?) {
        with(loginViewModel) {
            SettingsHolder.settings.run {
                if (modelFunctionLists.isEmpty()) {
                    http {
                        flowHttp(getLoginApi()) {
                            getStartFunctionModuleList("android")
                        }.collect {
                            saveModelFunctionLists(it.toMutableList())
                            HomeConfig.subscriptionList = modelFunctionLists
                            setDateOfListAndShow(modelFunctionLists)
                        }
                    }
                } else {
                    HomeConfig.subscriptionList = modelFunctionLists
                    setDateOfListAndShow(modelFunctionLists)
                }
            }
        }
    }

    /**
     * Fetches show-rule statuses for "android" only when none are stored, since handleData and the
     * save listener read them from settings.
     */
    override fun FragmentPersionInfo5Binding.initPage(layout: PageDelegate<FragmentPersionInfo5Binding>) {
        with(loginViewModel) {
            SettingsHolder.settings.run {
                if (functionStatuses.isEmpty()) {
                    http {
                        flowHttp(getLoginApi()) {
                            getShowRuleList("android")
                        }.collect {
                            saveFunctionStatuses(it.toMutableList())
                            functionStatuses
                        }
                    }
                } else {
                    functionStatuses
                }
            }
        }
    }
}

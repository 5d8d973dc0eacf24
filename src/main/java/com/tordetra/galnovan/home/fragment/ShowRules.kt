/*
 * Fetches the Android show-rule list, saves it as function statuses, then walks the remaining
 * UserIndexBean entries and keeps only items whose code judgeIsShowFindByCode accepts. Visible big
 * items come before visible small ones, and that combined list is split again by position. A bean
 * left with no visible items is removed through the iterator, so the backing collection changes.
 */
package com.tordetra.galnovan.home.fragment

import app.net.SettingsHolder
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.login.LoginViewModel
import com.tordetra.galnovan.http.login.getLoginApi
import com.tordetra.galnovan.http.model.ListDTO
import com.tordetra.galnovan.http.model.UserIndexBean

suspend fun showRules(
        model: LoginViewModel,
        iterator: MutableIterator<UserIndexBean>?,
        view: HomeCView
) {
    model.flowHttp(
            getLoginApi()
    ) {
        getShowRuleList("android")
    }.collect {
        SettingsHolder.settings.saveFunctionStatuses(it)
        // A null iterator skips the loop. The loop runs to the end, so the iterator is exhausted
        // afterwards.
        while (iterator?.hasNext() == true) {
            val next = iterator.next()
            val big = next.bigList.filter {
                view.loginViewModel.judgeIsShowFindByCode(it.code)
            }
            val small = next.smallList.filter {
                view.loginViewModel.judgeIsShowFindByCode(it.code)
            }
            val all = big + small
            // The first three visible items go to the big list, the rest to the small list
            when {
                all.isEmpty() -> iterator.remove()
                all.size <= 3 -> {
                    next.bigList = all
                    next.smallList = arrayListOf()
                }
                else -> {
                    val b = arrayListOf<ListDTO>()
                    val s = arrayListOf<ListDTO>()
                    all.forEachIndexed { index, listDTO ->
                        when {
                            // For example, seven visible items put indices 0 to 2 in b and indices
                            // 3 to 6 in s.
                            index <= 2 -> b.add(listDTO)
                            else       -> s.add(listDTO)
                        }
                    }
                    next.bigList = b
                    next.smallList = s
                }
            }
        }
    }
}

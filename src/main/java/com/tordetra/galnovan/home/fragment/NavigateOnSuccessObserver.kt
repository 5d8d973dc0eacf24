/*
 * An Observer that navigates to its stored url only when it receives true and ignores false.
 * JudgeFlowLambda wraps it so that a value already true at registration is skipped.
 */
package com.tordetra.galnovan.home.fragment

import androidx.lifecycle.Observer

import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.http.model.ListDTO

class NavigateOnSuccessObserver(
    private val url: String,
    private val fragment: HomeSportsFragment,
    private val item: ListDTO
) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            val url = url
            val homeModel = fragment.homeModel
            // these codes check the record data before the page is opened
            if (item.code == getStringById(R.string.home_code_allergens_diseases) ||
                item.code == getStringById(R.string.home_code_allergens_foods) ||
                item.code == getStringById(R.string.home_code_allergens_body_index)
            ) {
                // ResultRouteLambda chooses between url and the dietary portrait page once it is
                // given the record data.
                homeModel.http {
                    homeModel.hasDataMore(ResultRouteLambda(fragment, item, url))
                }
            } else fragment.goToImpl(item, url)
        }
    }
}

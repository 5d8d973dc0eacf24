/*
 * An Observer that, on true, opens url for item. The three allergen record codes go through
 * homeModel.http and a ResultRouteLambda, other codes go straight to goToImpl, and false is
 * ignored.
 */
package com.tordetra.galnovan.home.fragment

import androidx.lifecycle.Observer

import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.http.model.ListDTO

class NavigateOnSuccessObserver2(
    private val url: String,
    private val fragment: HomeSportsFragment,
    private val item: ListDTO
) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        // Nothing here removes the observer, so each true it receives while registered navigates
        // again.
        if (it) {
            val url = url
            val homeModel = fragment.homeModel
            if (item.code == getStringById(R.string.home_code_allergens_diseases) ||
                item.code == getStringById(R.string.home_code_allergens_foods) ||
                item.code == getStringById(R.string.home_code_allergens_body_index)
            ) {
                homeModel.http {
                    homeModel.hasDataMore(ResultRouteLambda(fragment, item, url))
                }
            } else fragment.goToImpl(item, url)
        }
    }
}

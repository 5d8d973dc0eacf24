/*
 * Opens the given url each time the observed Boolean arrives as true, using the same item-code
 * check as the other item actions. A false value does nothing.
 */
package com.tordetra.galnovan.home.fragment

import androidx.lifecycle.Observer
import com.tordetra.galnovan.base.utils.getStringById as t
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.model.ListDTO

class ItemCodeShowPopObserver(
    val url: String,
    val homeCView: HomeCView,
    val all: ArrayList<ListDTO>,
    val position: Int
) :
    Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            goOpenNotFirst(homeCView, all, position, url)
        }

    }

    private fun goOpenNotFirst(homeCView: HomeCView, all: ArrayList<ListDTO>, position: Int, url: String) {
        val model: HomeViewModel = homeCView.homeModel
        // The entry of all at position, not url, decides whether goToImpl runs at once or only
        // inside the http block. position must index all.
        val dto = all[position]
        // these item codes go through a request before the page is opened
        if (dto.code != t(2131886502) && dto.code != t(2131886506) && dto.code != t(2131886516)) {
            homeCView.goToImpl(all, position, url)
        } else {
            model.http(block = {
                homeCView.goToImpl(all, position, url)
            })
        }
    }
}

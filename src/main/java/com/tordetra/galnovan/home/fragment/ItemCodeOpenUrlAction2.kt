/*
 * Opens an item's url as a no-argument callback. invoke passes item.url to goOpenNotFirst, which
 * either calls homeCView.goToImpl directly or calls it only from the block handed to the view
 * model's http method.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.base.utils.getStringById as t
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.model.ListDTO

class ItemCodeOpenUrlAction2(
    val item: ListDTO,
    val homeCView: HomeCView,
    val all: ArrayList<ListDTO>,
    val position: Int
) :
    Function0<Unit> {
    override fun invoke() {
        val url = item.url
        goOpenNotFirst(homeCView, all, position, url)
    }

    private fun goOpenNotFirst(homeCView: HomeCView, all: ArrayList<ListDTO>, position: Int, url: String) {
        val model: HomeViewModel = homeCView.homeModel
        // The code is read from the entry of all at position, not from item. An index outside all
        // throws here.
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

/*
 * Opens urlItem's url on behalf of item. Item's code decides whether the record check through
 * homeModel.http and ResultRouteLambda runs first or goToImpl is called directly.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.http.model.ListDTO

class OpenItemUrlAction2(
    private val urlItem: ListDTO,
    private val fragment: HomeSportsFragment,
    private val item: ListDTO
) : Function0<Unit> {
    override fun invoke() {
        // When urlItem and item are the same object, this reduces to opening item at its own url.
        val url = urlItem.url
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

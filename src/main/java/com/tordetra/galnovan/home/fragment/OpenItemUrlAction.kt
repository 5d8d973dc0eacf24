/*
 * A no-argument action that opens the url of one ListDTO while routing by the code of another.
 * Allergen record codes go through homeModel.http and ResultRouteLambda, and all other codes go
 * through goToImpl.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.http.model.ListDTO

class OpenItemUrlAction(
    private val urlItem: ListDTO,
    private val fragment: HomeSportsFragment,
    private val item: ListDTO
) : Function0<Unit> {
    override fun invoke() {
        // urlItem supplies only the url, while item supplies the code and is the item passed on to
        // be opened.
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

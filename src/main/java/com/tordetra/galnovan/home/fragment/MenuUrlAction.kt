/*
 * Uses the same dispatch as MenuPathAction: invoking it opens entry.url, while item.code alone
 * picks between homeModel.http with a MenuHttpBlock and a direct goToImpl.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.http.model.ListDTO

internal class MenuUrlAction(
    private val entry: ListDTO,
    private val fragment: HomeMealFragment,
    private val item: ListDTO
) :
    Function0<Unit> {
    override fun invoke() {
        // entry supplies only the URL; item is what gets passed on to the fragment or the
        // MenuHttpBlock.
        var url1 = entry.url
        val model = fragment.homeModel
        if (item.code == getStringById(2131886502) || item.code == getStringById(2131886506) || item.code == getStringById(2131886516)) {
            model.http(block = MenuHttpBlock(model, fragment, item, url1))
        } else {
            fragment.goToImpl(item, url1)
        }
    }
}

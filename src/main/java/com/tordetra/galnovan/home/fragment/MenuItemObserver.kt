/*
 * On a true value, opens url for item. Item codes equal to one of three string resources go
 * through homeModel.http with a MenuHttpBlock, all other codes call goToImpl directly, and false
 * does nothing.
 */
package com.tordetra.galnovan.home.fragment

import androidx.lifecycle.Observer
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.http.model.ListDTO

internal class MenuItemObserver(
    private val url: String,
    private val fragment: HomeMealFragment,
    private val item: ListDTO
) :
    Observer<Boolean> {
    override fun onChanged(aBoolean: Boolean) {
        if (aBoolean) {
            var url1 = url
            val model = fragment.homeModel
            if (item.code == getStringById(2131886502) || item.code == getStringById(2131886506) || item.code == getStringById(2131886516)) {
                model.http(block = MenuHttpBlock(model, fragment, item, url1))
            } else {
                fragment.goToImpl(item, url1)
            }
        }
    }
}

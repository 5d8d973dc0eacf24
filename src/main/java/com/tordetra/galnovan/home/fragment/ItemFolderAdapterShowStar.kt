/*
 * Returns the wrapped item's isShowStar flag, read fresh on every call.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.http.model.ListDTO

class ItemFolderAdapterShowStar(
        private val item: ListDTO
) : () -> Boolean {
    override fun invoke(): Boolean {
        return item.isShowStar
    }
}

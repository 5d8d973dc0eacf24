/*
 * Tells whether the wrapped item's smallList is null, checked on each call.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.http.model.ListDTO

class ItemAdapterNoSmallList(
        private val item: ListDTO
) : () -> Boolean {
    override fun invoke(): Boolean {
        return item.smallList == null
    }
}

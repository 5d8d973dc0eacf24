/*
 * Tells whether the wrapped item has a non-null smallList, checked on each call.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.http.model.ListDTO

class ItemAdapterHasSmallList(
        private val item: ListDTO
) : () -> Boolean {
    override fun invoke(): Boolean {
        return item.smallList != null
    }
}

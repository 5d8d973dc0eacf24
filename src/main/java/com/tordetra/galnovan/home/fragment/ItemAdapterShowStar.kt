/*
 * Returns the wrapped item's isShowStar flag each time it is invoked.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.http.model.ListDTO

class ItemAdapterShowStar(
        private val item: ListDTO
) : () -> Boolean {
    override fun invoke(): Boolean {
        return item.isShowStar
    }
}

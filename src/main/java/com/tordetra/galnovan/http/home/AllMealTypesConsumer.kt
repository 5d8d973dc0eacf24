/*
 * Passes the first meal type whose dateFlag is "1" to the callback given at construction.
 */
package com.tordetra.galnovan.http.home

import com.tordetra.galnovan.http.model.AllMealTypesBean

class AllMealTypesConsumer(private val block : (AllMealTypesBean?) ->Unit) {

    suspend operator fun invoke(bean: List<AllMealTypesBean>){
        // This is null when no entry matches, which includes an empty list, so the callback must
        // accept null.
        val flag = bean.firstOrNull { it.dateFlag == "1" }
        block(flag)

    }

}

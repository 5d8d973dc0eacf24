/*
 * Publishes user portrait data by assigning the list to allPortraitDataList.
 */
package com.tordetra.galnovan.http.home

import com.tordetra.galnovan.http.model.UserPortraitBean

suspend fun HomeViewModel.applyUserPortraits(list : List<UserPortraitBean>) {
    allPortraitDataList.value = list
}

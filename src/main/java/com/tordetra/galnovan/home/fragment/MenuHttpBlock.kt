package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.home.HomeApi
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.model.ListDTO
import kotlinx.coroutines.CoroutineScope

/**
 * For the entries that ask for the life investigation list first: requests it, then lets
 * MenuImageCheck open the dietary portrait page or url for item. Run it with model.http.
 */
internal class MenuHttpBlock(
    private val model: HomeViewModel,
    private val fragment: HomeMealFragment,
    private val item: ListDTO,
    private val url: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.flowHttp(HomeApi) { getCurDiseaseAllergensTaboo() }.collect {
            MenuImageCheck(fragment, item, url)(it)
        }
    }
}

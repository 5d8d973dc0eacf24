/*
 * Makes a HomeApi request through the view model's flowHttp, built by FetchBaseResLambda, and
 * collects the result with ResultRouteLambda, which holds the fragment, item and target URL.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.home.HomeApi
import com.tordetra.galnovan.http.model.ListDTO

suspend fun FilterItemCodeHttpLambda(model: HomeViewModel, fragment: HomeSportsFragment, dto: ListDTO, url: String) {
    val homeApi = HomeApi
    val msgFlow = model.flowHttp(homeApi, false) { FetchBaseResLambda()(this) }
    collect(msgFlow, ResultRouteLambda(fragment, dto, url))
}

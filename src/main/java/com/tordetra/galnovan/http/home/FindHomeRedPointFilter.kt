/*
 * Keeps only red points whose state is true and stores them in homneRedPointBean; if none match,
 * an empty list is stored.
 */
package com.tordetra.galnovan.http.home

import app.model.HomeRedPointBean

class FindHomeRedPointFilter(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(bean: List<HomeRedPointBean>){
        viewModel.homneRedPointBean.value = bean.filter { it.state }
    }

}

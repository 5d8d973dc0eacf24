/*
 * Stores a front page info bean in the view model's frontPageInfoBean, replacing the previous
 * value.
 */
package com.tordetra.galnovan.http.home

import com.tordetra.galnovan.http.model.FrontPageInfoBean

class FrontPageInfoStore(
    private val viewModel: HomeViewModel
) {

    suspend operator fun invoke(bean: FrontPageInfoBean){
        viewModel.frontPageInfoBean.value = bean
    }

}

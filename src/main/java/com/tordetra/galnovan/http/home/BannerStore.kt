/*
 * Writes a banner list into the view model's bannerBean.
 */
package com.tordetra.galnovan.http.home

import com.tordetra.galnovan.http.model.BannerBean

class BannerStore(
    private val viewModel: HomeViewModel
) {

    suspend operator fun invoke(bean: List<BannerBean>?) {
        // A null or empty input becomes a new empty list, so this store never writes null.
        if (bean.isNullOrEmpty()){
            viewModel.bannerBean.value = arrayListOf()
        }else{
            viewModel.bannerBean.value = bean
        }

    }

}

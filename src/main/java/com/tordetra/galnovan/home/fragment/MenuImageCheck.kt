package com.tordetra.galnovan.home.fragment

import app.home.HomeConfig
import app.model.DiseaseAllergensTabooBean as MealUrls
import com.tordetra.galnovan.http.model.ListDTO

internal class MenuImageCheck(
    private val fragment: HomeMealFragment,
    private val item: ListDTO,
    private val url: String
) {

    suspend operator fun invoke(m:MealUrls) {
        // If disease, allergens or taboo is empty, the 膳食画像 page opens instead. The !! throws if that
        // key is missing.
        if (m.disease.isEmpty() || m.allergens.isEmpty() || m.taboo.isEmpty()) {
            //没有设置，则跳转到膳食画像页面
            fragment.goToImpl(item, HomeConfig.urlMap["膳食画像"]!!)
        } else {
            fragment.goToImpl(item, url)
        }
    }
}

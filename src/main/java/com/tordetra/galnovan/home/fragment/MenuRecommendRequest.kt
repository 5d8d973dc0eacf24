/*
 * Fetches the current disease, allergens and taboo settings from HomeService, returned wrapped in
 * BaseResPose.
 */
package com.tordetra.galnovan.home.fragment

import app.api.home.HomeService
import app.model.DiseaseAllergensTabooBean as MealUrls
import com.tordetra.galnovan.base.http.BaseResPose

internal class MenuRecommendRequest {
    suspend  operator fun invoke(service: HomeService): BaseResPose<MealUrls> {
        return service.getCurDiseaseAllergensTaboo()
    }
}

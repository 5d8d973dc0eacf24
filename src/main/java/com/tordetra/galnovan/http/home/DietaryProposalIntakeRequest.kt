/*
 * Requests a dietary proposal intake through the HomeService it is given, for the meal type, date
 * and meal fixed at construction.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.DietaryProposalIntakeBean

class DietaryProposalIntakeRequest(
    private val mealType:String,
    private val date:String,
    private val meal:String
) {

    suspend operator fun invoke(
        homeService: HomeService
    ): BaseResPose<DietaryProposalIntakeBean> {
        // The three values go to the service as a map keyed "mealType", "date" and "meal".
        var map = mutableMapOf("mealType" to mealType, "date" to date, "meal" to meal)
        return homeService.getDietaryProposalIntake( map )
    }


}

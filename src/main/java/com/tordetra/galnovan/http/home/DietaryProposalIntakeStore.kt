/*
 * Puts a fetched dietary proposal intake into the view model's dietaryProposalIntakeBean,
 * replacing any earlier value.
 */
package com.tordetra.galnovan.http.home

import com.tordetra.galnovan.http.model.DietaryProposalIntakeBean

class DietaryProposalIntakeStore(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(bean: DietaryProposalIntakeBean){
        viewModel.dietaryProposalIntakeBean.value = bean
    }


}

package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.http.model.ListDTO

import app.model.DiseaseAllergensTabooBean as HomeRecordBean
import app.home.urlMap

class ResultRouteLambda(
    private val fragment: HomeSportsFragment,
    private val item: ListDTO,
    private val url: String
) : suspend (HomeRecordBean) -> Unit {
    /**
     * A single empty list among disease, allergens and taboo is enough to redirect. urlMap
     * must contain "膳食画像", or the !! throws.
     */
    override suspend fun invoke(it: HomeRecordBean) {
        // incomplete record data opens the dietary portrait page instead
        if (it.disease.isEmpty() || it.allergens.isEmpty() || it.taboo.isEmpty()) fragment.goToImpl(
            item,
            urlMap["膳食画像"]!!
        )
        else fragment.goToImpl(item, url)
    }
}

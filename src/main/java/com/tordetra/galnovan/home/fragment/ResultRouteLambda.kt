package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.http.model.ListDTO

import app.shared.core.net.model.HomeRecordBean
import app.home.urlMap

class ResultRouteLambda(
    private val fragment: HomeSportsFragment,
    private val item: ListDTO,
    private val url: String
) : suspend (HomeRecordBean) -> Unit {
    /**
     * A single empty field among imageUrl, imageTitle and imageDesc is enough to redirect. urlMap
     * must contain "膳食画像", or the !! throws.
     */
    override suspend fun invoke(it: HomeRecordBean) {
        // incomplete record data opens the dietary portrait page instead
        if (it.imageUrl.isEmpty() || it.imageTitle.isEmpty() || it.imageDesc.isEmpty()) fragment.goToImpl(
            item,
            urlMap["膳食画像"]!!
        )
        else fragment.goToImpl(item, url)
    }
}

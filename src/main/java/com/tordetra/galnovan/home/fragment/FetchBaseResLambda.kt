/*
 * A suspend function object that returns, unchanged, the result of calling
 * getCurDiseaseAllergensTaboo on the given HomeService.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.base.http.BaseResPose

import app.api.home.HomeService
import app.model.DiseaseAllergensTabooBean as HomeRecordBean

class FetchBaseResLambda : suspend (HomeService) -> BaseResPose<HomeRecordBean> {
    override suspend fun invoke(it: HomeService): BaseResPose<HomeRecordBean> =
        it.getCurDiseaseAllergensTaboo()
}

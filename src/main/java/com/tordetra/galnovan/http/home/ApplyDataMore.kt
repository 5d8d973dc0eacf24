/*
 * Hands the possibly null data-more result unchanged to the caller's callback.
 */
package com.tordetra.galnovan.http.home

import app.model.DiseaseAllergensTabooBean as DataMoreBean

/** 返回数据更多是否存在 */
fun HomeViewModel.applyDataMore(value: DataMoreBean?,block:(DataMoreBean?) -> Unit){
    block(value)
}

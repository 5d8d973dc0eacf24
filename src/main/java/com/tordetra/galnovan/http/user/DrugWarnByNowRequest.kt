/*
 * Fetches drug warning data for a date string through UserApi.getDrugWarnByNow, where
 * DrugWarnByNowBean is a local alias for DrugWarnBean.
 */
package com.tordetra.galnovan.http.user

import app.user.api.UserApi
import app.net.model.DrugWarnBean as DrugWarnByNowBean
import com.tordetra.galnovan.base.http.BaseResPose

suspend fun UserApi.drugWarnByNowRequest(date: String): BaseResPose<DrugWarnByNowBean> = getDrugWarnByNow(date)

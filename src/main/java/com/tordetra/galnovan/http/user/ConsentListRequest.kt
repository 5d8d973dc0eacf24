/*
 * Fetches the consent list through UserApi.getConsentList and returns its wrapped response
 * unchanged.
 */
package com.tordetra.galnovan.http.user

import app.user.api.UserApi
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.ConsentListBean

suspend fun UserApi.consentListRequest(): BaseResPose<List<ConsentListBean>> = getConsentList()

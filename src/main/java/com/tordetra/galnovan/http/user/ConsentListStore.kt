/*
 * Writes the consent list into UserModel.consentList, storing null as given.
 */
package com.tordetra.galnovan.http.user

import com.tordetra.galnovan.http.model.ConsentListBean

suspend fun UserModel.consentListStore(list: List<ConsentListBean>?) {
    consentList.value = list
}

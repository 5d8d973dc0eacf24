/*
 * Writes the drug warning bean into UserModel.drugWarnByNowBean, storing null as given.
 */
package com.tordetra.galnovan.http.user

import app.net.model.DrugWarnBean as DrugWarnByNowBean

suspend fun UserModel.drugWarnByNowStore(bean: DrugWarnByNowBean?) {
    drugWarnByNowBean.value = bean
}

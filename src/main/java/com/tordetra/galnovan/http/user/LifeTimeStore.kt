/*
 * Writes a non-null life time bean into UserModel.lifeTimeBean.
 */
package com.tordetra.galnovan.http.user

import com.tordetra.galnovan.http.model.LifeTimeBean

suspend fun UserModel.lifeTimeStore(bean: LifeTimeBean) {
    lifeTimeBean.value = bean
}

/*
 * Merges a fetched profile with stored login fields, saves it, then publishes it to userInfoBean.
 */
package com.tordetra.galnovan.http.home

import app.net.SettingsHolder
import com.tordetra.galnovan.http.model.LoginInfo

suspend fun HomeViewModel.applyUserInfo(info : LoginInfo) {

    //修改登录态
    //重新保存
    val oldIInfo = SettingsHolder.settings.loginInfo
    // Session fields are kept from the stored info, overriding the response.
    info.authentication = oldIInfo.authentication
    info.phone = oldIInfo.phone
    info.ctyUserId = oldIInfo.ctyUserId
    info.tokenExpire = oldIInfo.tokenExpire
    info.isChange = oldIInfo.isChange
    info.isUpdate = true
    SettingsHolder.settings.saveLoginInfo(info)

    userInfoBean.value = info
}

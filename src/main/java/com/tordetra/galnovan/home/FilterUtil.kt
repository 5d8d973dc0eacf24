package com.tordetra.galnovan.home

import app.net.SettingsHolder
import app.model.RecordedRedMessageBean
import app.core.statistics.StatisticsLogger
import com.tordetra.galnovan.http.dialog.DialogViewModel
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.model.ListDTO

fun DialogViewModel.refreshDialogStates() {
    getVmChainResultFlag()
    getStaffBtnState()
    getSportBtnState()
    getSportEnableState()
    pullDietaryData()
    getHasData()
    checkHasNotice()
}

fun HomeViewModel.updateRedPointMessages(item: ListDTO) {
    val beans = this.redPointBeans.value?.filter {
        (it as RecordedRedMessageBean).iconCode == item.code
    }
    val list = mutableListOf<String>()
    beans?.forEach {
        list.add((it as RecordedRedMessageBean).msgId!!)
    }
    if (list.isNotEmpty()) {
        val rMessage = list
        val userId = SettingsHolder.settings.loginInfo.id
        val successDataChain = {
            StatisticsLogger.log("updateRedPointMsg")
        }
        handleRedPointMessage(rMessage, userId, successDataChain)
    }
}

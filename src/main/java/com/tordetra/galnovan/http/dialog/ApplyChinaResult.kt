package com.tordetra.galnovan.http.dialog

import app.model.ChinaResultBean

internal fun DialogViewModel.applyChinaResult(result: ChinaResultBean) {
    // Both branches need result.result, so false always means inactive; mismatched hypertension
    // flags also mean inactive.
    chinaResultBean.value = result
    // Active when all three flags hold with level "ONE" or "TWO", or when only the result flag holds
    chinaMeadicalIsActived.value = (result.result && result.isHypertension && result.previousHyp && (result.highBloodLevel == "ONE" || result.highBloodLevel == "TWO")) || (result.result && !result.isHypertension && !result.previousHyp)
}

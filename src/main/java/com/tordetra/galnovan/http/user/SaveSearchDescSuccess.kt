/*
 * Shows a success toast when the submit call returns; the Boolean result is not read.
 */
package com.tordetra.galnovan.http.user

import com.tordetra.galnovan.base.utils.showToast

/**
 * 成功回调。
 */
internal class SaveSearchDescSuccess {
    suspend operator fun invoke(data: Boolean) {
        "提交成功".showToast()
    }
}

/*
 * Shows a success toast, then runs the callback given at construction; the Boolean result is not
 * read.
 */
package com.tordetra.galnovan.http.user

import com.tordetra.galnovan.base.utils.showToast

/**
 * 成功回调。
 */
internal class SaveOrgInfosSuccess(
    private val block: () -> Unit,
) {
    suspend operator fun invoke(data: Boolean) {
        "修改成功".showToast()
        block()
    }
}

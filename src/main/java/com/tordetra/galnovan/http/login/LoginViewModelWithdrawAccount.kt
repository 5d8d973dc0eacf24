package com.tordetra.galnovan.http.login

/**
 * 注销账户
 * @receiver LoginViewModel
 */
fun LoginViewModel.onWithdrawAccount() {
    // Signals account withdrawal only by setting the WITH_DRAW result value.
    setResult(WITH_DRAW)
}

package com.tordetra.galnovan.http.dialog

// Lets a plain callback be used where a suspending one is expected.
suspend fun checkIsRestDayConversion(block: (Boolean) -> Unit, it: Boolean) {
    // Runs the callback at once on the caller's coroutine without suspending; exceptions
    // propagate.
    block(it)
}

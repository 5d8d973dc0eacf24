package com.tordetra.galnovan.http.home

// Adapts a plain (Boolean) -> Unit callback to a suspend call
suspend fun updateUserIndexCallback(callback: (Boolean) -> Unit, data: Boolean) {
    // Calls back once with data unchanged; there is no suspension point here.
    callback.invoke(data)
}

/*
 * Passes the given data straight to the callback from a suspend context.
 */
package com.tordetra.galnovan.http.home

suspend fun runBlock(data: Any, block: (Any) -> Unit) {
    block(data)
}

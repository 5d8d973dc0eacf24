/*
 * Runs the block once with the given value and does nothing else.
 */
package com.tordetra.galnovan.http.home

fun applyH5Version(block: (Any?) -> Unit, any: Any?) = block(any)

/*
 * Runs the caller's callback once, right away, with no checks.
 */
package com.tordetra.galnovan.http.home

/** 红点信息处理完成后执行回调 */
fun HomeViewModel.runRedPointBlock(block:() -> Unit){
    block()
}

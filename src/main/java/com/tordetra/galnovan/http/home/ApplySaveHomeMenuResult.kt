/*
 * The result string is not read; okEvent is always set to 400.
 */
package com.tordetra.galnovan.http.home

/** 保存首页模块后设置结果码 */
fun HomeViewModel.applySaveHomeMenuResult(result:String){
    this.okEvent.value = 400
}

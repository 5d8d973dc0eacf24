/*
 * Stores the nation list in native, then passes the same list to block, so the callback runs after
 * native already holds it.
 */
package com.tordetra.galnovan.http.dialog

import com.tordetra.galnovan.http.model.NativeBean

suspend fun DialogViewModel.storeNationList(result: List<NativeBean>, block:(List<NativeBean>)->Unit){
    native.value = result
    block(result)
}

package com.tordetra.galnovan.http.home

import com.tordetra.galnovan.http.model.UserIndexBean

suspend fun userIndexConversion(block: (List<UserIndexBean>) -> Unit,list : List<UserIndexBean>){
    // Delegates to getUserIndexCallback with block first, the reverse of this function's parameter
    // order.
    getUserIndexCallback(block, list)
}

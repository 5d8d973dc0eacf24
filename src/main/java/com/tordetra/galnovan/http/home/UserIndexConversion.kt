package com.tordetra.galnovan.http.home

import com.tordetra.galnovan.http.model.UserIndexBean

suspend fun userIndexConversion(block: (List<UserIndexBean>) -> Unit,list : List<UserIndexBean>){
    // Hands the list to block unchanged.
    block.invoke(list)
}

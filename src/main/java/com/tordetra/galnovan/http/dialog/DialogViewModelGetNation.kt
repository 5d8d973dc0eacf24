package com.tordetra.galnovan.http.dialog

import com.tordetra.galnovan.http.model.NativeBean

/**
 * One shared instance that fits wherever a (List<NativeBean>) -> Unit callback is required.
 */
object DialogViewModelGetNation: (List<NativeBean>) -> Unit {
    override fun invoke(it: List<NativeBean>) {
        // The loaded list is ignored.
    }

}

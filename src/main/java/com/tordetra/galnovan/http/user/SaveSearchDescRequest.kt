/*
 * Sends the given type and text to the evaluate endpoint of UserApi and returns its wrapped
 * Boolean response.
 */
package com.tordetra.galnovan.http.user

import com.tordetra.galnovan.base.http.BaseResPose
import app.user.api.UserApi

/**
 * [saveEvaluate]
 *
 */
internal class SaveSearchDescRequest(
    private val type:Int,private val desc:String,
) {
    suspend operator fun invoke(
        service: UserApi,
    ): BaseResPose<Boolean> {
        // The type goes as a string, and the text goes under the key evaluate.
        val params = mapOf("type" to "$type","evaluate" to desc)
        return service.saveEvaluate(params)
    }
}

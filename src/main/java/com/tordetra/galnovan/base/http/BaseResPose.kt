/*
 * Wraps an API response as a code, message and payload, where only code 200 counts as success.
 */
package com.tordetra.galnovan.base.http

import java.io.Serializable

data class BaseResPose<T>(
    var code: Int =0,
    var msg: String?,
    var data: T,
) : Serializable {

    /**
     * Copied from msg once at construction, so reassigning msg later changes neither message nor
     * the toString output.
     */
    val message: String? = msg


    //请求成功
    fun success(): Boolean {
        return 200 == code
    }

    override fun toString(): String {
        return "BaseRespose{" +
                "code='" + code + '\'' +
                ", msg='" + message + '\'' +
                ", data=" + data +
                '}'
    }
}

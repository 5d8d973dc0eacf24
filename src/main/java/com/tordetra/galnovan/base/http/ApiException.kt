/*
 * Exception that carries an optional custom error code along with its message.
 */
package com.tordetra.galnovan.base.http

 class ApiException(
    /**
     * 异常情况下的自定义返回码
     */
    val code: Int?,
    /**
     * 异常信息
     */
    msg: String
) : Exception(msg)

/*
 * Hands a list of UserOperators entries, as returned by GetUserOrgsRequest, to the constructor's
 * receiver without changing it.
 */
package com.tordetra.galnovan.http.user

import com.tordetra.galnovan.http.model.UserOperators

class UserOrgsConsumer(private val receiver: (List<UserOperators>) -> Unit) : suspend (List<UserOperators>) -> Unit {
    override suspend fun invoke(list: List<UserOperators>) {
        receiver(list)
    }
}

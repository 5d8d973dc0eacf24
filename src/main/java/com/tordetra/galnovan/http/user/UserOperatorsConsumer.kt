/*
 * Hands the list from GetUserOperatorsRequest to the receiver given at construction, passing the
 * same list object on.
 */
package com.tordetra.galnovan.http.user

import com.tordetra.galnovan.http.model.UserOperators

class UserOperatorsConsumer(private val receiver: (List<UserOperators>) -> Unit) : suspend (List<UserOperators>) -> Unit {
    override suspend fun invoke(list: List<UserOperators>) {
        receiver(list)
    }
}

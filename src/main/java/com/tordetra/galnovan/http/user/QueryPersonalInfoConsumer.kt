/*
 * Passes each QueryPersonalInfoBean to the receiver supplied at construction, turning a plain
 * callback into a suspend one.
 */
package com.tordetra.galnovan.http.user

import com.tordetra.galnovan.http.model.QueryPersonalInfoBean

class QueryPersonalInfoConsumer(private val receiver: (QueryPersonalInfoBean) -> Unit) : suspend (QueryPersonalInfoBean) -> Unit {
    override suspend fun invoke(bean: QueryPersonalInfoBean) {
        receiver(bean)
    }
}

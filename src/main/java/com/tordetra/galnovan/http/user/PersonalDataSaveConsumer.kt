/*
 * Forwards whatever value the save call yields, including null, to the given callback.
 */
package com.tordetra.galnovan.http.user

class PersonalDataSaveConsumer(private val receiver: (Any?) -> Unit) : suspend (Any?) -> Unit {
    override suspend fun invoke(any: Any?) {
        receiver(any)
    }
}

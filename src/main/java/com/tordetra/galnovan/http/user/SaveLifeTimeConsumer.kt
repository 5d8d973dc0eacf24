/*
 * Writes the returned string into UserModel.saveLifeTime.value, so each call overwrites the
 * previous one.
 */
package com.tordetra.galnovan.http.user

class SaveLifeTimeConsumer(private val model: UserModel) : suspend (String) -> Unit {
    override suspend fun invoke(data: String) {
        model.saveLifeTime.value = data
    }
}

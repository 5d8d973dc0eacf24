/*
 * Red-point query payload made of lists of process and send status codes, a process source and a
 * user id. No parameter has a default, so every value must be supplied.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RedPointRequestBean(
    @SerializedName("processStatus")
    val processStatus: List<Int>,
    @SerializedName("sendStatus")
    val sendStatus: List<Int>,
    @SerializedName("currentProcessSource")
    val currentProcessSource: Int,
    @SerializedName("userId")
    val userId: String
)

/*
 * Request body for HomeService.processMessage. processSource and processStatus are plain Ints
 * whose values are defined by the server.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UpdateMsgBean(
    @SerializedName("condition")
    val condition: Condition,
    @SerializedName("processSource")
    val processSource: Int,
    @SerializedName("processStatus")
    val processStatus: Int,
    @SerializedName("userId")
    val userId: String
)

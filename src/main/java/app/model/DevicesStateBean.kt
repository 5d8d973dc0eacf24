/*
 * Gson-mapped authorization state for one user on one platform. Every field, timestamps included,
 * stays a raw String with no parsing.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DevicesStateBean(
    @SerializedName("authorizationStatus")
    val authorizationStatus: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("userId")
    val userId: String
)

/*
 * Icon status record in which every field is nullable. isShow is a mutable String rather than a
 * Boolean, and isBsystemDetete is typed Any?, so Gson keeps whatever JSON value arrives there.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class IconCodeStatusBean(
    @SerializedName("code")
    val code: String?,
    @SerializedName("isShow")
    var isShow: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("parentCode")
    val parentCode: String?,
    @SerializedName("isBsystemDetete")
    val isBsystemDetete: Any? = null,
    @SerializedName("icon")
    val icon: String? = null
)

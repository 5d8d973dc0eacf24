/*
 * Request body for AccountService.saveShowRule: the icon status list paired with the user's id.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UpdateDatasBean(
    @SerializedName("list")
    val list: List<IconCodeStatusBean>,
    @SerializedName("userId")
    val userId: String
)

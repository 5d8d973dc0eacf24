/*
 * Gson-mapped button state: actionState defaults to 0, enabled to false and tips to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class StaffBtnStateBean(
    @SerializedName("actionState")
    var actionState: Int = 0,
    @SerializedName("enabled")
    var enabled: Boolean = false,
    @SerializedName("tips")
    var tips: String? = null
)

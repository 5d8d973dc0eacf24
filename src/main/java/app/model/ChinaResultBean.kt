/*
 * Gson-mapped hypertension result. highBloodLevel is typed Any, so its runtime type follows the
 * JSON value, while a missing flag reads as false.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ChinaResultBean(
    @SerializedName("highBloodLevel")
    var highBloodLevel: Any,
    @SerializedName("isHypertension")
    var isHypertension: Boolean = false,
    @SerializedName("previousHyp")
    var previousHyp: Boolean = false,
    @SerializedName("result")
    var result: Boolean = false
)

/*
 * Groups the three dietary modes. balanceMode is declared non-null, while dashMode and
 * medicinalMode default to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DietaryModeBean(
    @SerializedName("balanceMode")
    var balanceMode: BalanceModeBean,
    @SerializedName("dashMode")
    var dashMode: DashModeBean? = null,//为空表示没有
    @SerializedName("medicinalMode")
    var medicinalMode: EmptyBean? = null
)

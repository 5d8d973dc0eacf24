/*
 * Gson-mapped payload pairing an open flag, which defaults to false, with an optional pay status
 * object.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DietaryPayBean(
    @SerializedName("openStatus") var openStatus: Boolean = false,
    @SerializedName("payStatus") var payStatus: PayStatusBean? = null,
)

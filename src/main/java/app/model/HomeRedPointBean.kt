/*
 * Gson-mapped red-point entry that pairs a type string with a boolean state.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class HomeRedPointBean(
    @SerializedName("type") var type: String,
    @SerializedName("state") var state: Boolean,
)

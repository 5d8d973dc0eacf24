/*
 * Gson-mapped entry with code, description, name and icon strings, all of them required
 * constructor arguments.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class StrengthBean(
    @SerializedName("code")
    var code: String,
    @SerializedName("desc")
    var desc: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("icon")
    var icon: String,
)

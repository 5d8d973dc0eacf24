/*
 * Gson-mapped function entry linked to its parent by parentCode. Its list field is typed Any, so
 * Gson fills it with generic maps, lists or numbers rather than typed beans.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FunctionBean (
    @SerializedName("code"       ) var code      : String,
    @SerializedName("icon"       ) var icon      : String,
    @SerializedName("list"       ) var list      : Any,
    @SerializedName("name"       ) var name      : String,
    @SerializedName("parentCode" ) var parentCode: String,
    @SerializedName("showPage"   ) var showPage  : String? = null
)

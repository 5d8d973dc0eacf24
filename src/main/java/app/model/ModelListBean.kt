/*
 * Module entry whose list is typed List<FunctionBean>, so Gson deserializes nested entries into
 * FunctionBean objects. Its parentCode is Any here, while FunctionBean types it as String.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ModelListBean (
    @SerializedName("code"       ) var code      : String,
    @SerializedName("icon"       ) var icon      : String,
    @SerializedName("list"       ) var list      : List<FunctionBean>,
    @SerializedName("name"       ) var name      : String,
    @SerializedName("parentCode" ) var parentCode: Any,
    @SerializedName("showPage"   ) var showPage  : String
)

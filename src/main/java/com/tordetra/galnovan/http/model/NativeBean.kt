package com.tordetra.galnovan.http.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of the nation list of the personal-info form.
 */
data class NativeBean(
    @SerializedName("id") var id: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("showText") var showText: String = "",
)

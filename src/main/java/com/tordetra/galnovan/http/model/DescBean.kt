package com.tordetra.galnovan.http.model

import com.google.gson.annotations.SerializedName

/**
 * The saved answer of one evaluation type.
 */
data class DescBean(
    @SerializedName("type") var type: String = "",
    @SerializedName("evaluate") var evaluate: String = "",
)

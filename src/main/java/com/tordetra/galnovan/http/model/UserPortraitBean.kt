/*
 * Gson builds this record from JSON, filling nested Targets groups that each hold IconBean lists,
 * so one parse fills the whole tree.
 */
package com.tordetra.galnovan.http.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Field keys such as ristFlag must match the JSON exactly; riskTip is typed Any, so its runtime
 * type follows the JSON Gson reads.
 */
data class UserPortraitBean(
    @SerializedName("id")
    val id: String,
    @SerializedName("img")
    val img: String,
    @SerializedName("reportFlag")
    val reportFlag: Boolean,
    @SerializedName("riskTip")
    val riskTip: Any,
    @SerializedName("ristFlag")
    val ristFlag: Boolean,
    @SerializedName("show")
    val show: Boolean,
    @SerializedName("targetList")
    val targetList: List<Targets>,
    @SerializedName("title")
    val title: String
): Serializable

/*
 * Named group of IconBean records read by Gson; serializing a Targets also serializes each
 * IconBean in list.
 */
package com.tordetra.galnovan.http.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Targets(
    @SerializedName("list")
    val list: List<IconBean>,
    @SerializedName("name")
    val name: String
): Serializable

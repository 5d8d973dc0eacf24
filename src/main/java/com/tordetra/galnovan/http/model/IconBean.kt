/*
 * Gson fills this icon record from the JSON keys named in @SerializedName, and Serializable lets
 * Java serialization copy it.
 */
package com.tordetra.galnovan.http.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IconBean(
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("activePic")
    val activePic: String,
    @SerializedName("grayPic")
    val grayPic: String,
    @SerializedName("name")
    val name: String
): Serializable

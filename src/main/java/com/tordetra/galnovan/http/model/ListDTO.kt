package com.tordetra.galnovan.http.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One home menu entry (UserIndexBean's lists): what it shows, the code that identifies it and the
 * page it opens. Folders carry their entries in list and smallList.
 */
data class ListDTO(
    @SerializedName("id") var id: String = "",
    @SerializedName("code") var code: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("icon") var icon: String = "",
    @SerializedName("image") var image: String = "",
    @SerializedName("url") var url: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("isShowStar") var isShowStar: Boolean = false,
    @SerializedName("list") var list: ArrayList<ListDTO> = arrayListOf(),
    @SerializedName("smallList") var smallList: ArrayList<ListDTO>? = null,
) : Serializable

package com.tordetra.galnovan.http.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 查询公告是否开启 model
 * @property content String
 * @property state Boolean
 */
data class CheckHasNotice(
    // 公告内容
    @SerializedName("content")
    val content: String,
    // 是否显示
    @SerializedName("state")
    val state: Boolean,
) : Serializable

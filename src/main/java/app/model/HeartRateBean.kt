/*
 * Batch of heart-rate samples tied to a sport id and a start and end time. Every parameter has a
 * default, so a fresh instance holds an empty list, empty strings and platform "android".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class HeartRateBean(
    @SerializedName("heartRateList") val heartRateList: List<HeartRate> = ArrayList(),
    @SerializedName("sportId") val sportId: String = "",//运动id
    @SerializedName("startTime") var startTime: String = "",//开始时间
    @SerializedName("endTime") var endTime: String = "",//结束时间
    @SerializedName("platform") val platform: String = "android",//平台
)

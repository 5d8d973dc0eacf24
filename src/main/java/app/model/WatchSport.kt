/*
 * Holds one workout reported by a watch: burned calories, average heart rate, heart-rate samples,
 * duration, date, name and start and end times. Every field has a default, so WatchSport() yields
 * an empty record that callers fill step by step. platform starts as "android", and the sample
 * list starts empty and mutable so readings can be appended.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-arg constructor. Gson can
 * therefore build the object and keep these defaults for keys missing from the JSON.
 */
data class WatchSport(
    @SerializedName("actualBurnKcal")
    var actualBurnKcal: Int = 0,//手表返回消耗的卡路里
    @SerializedName("averHeartRate")
    var averHeartRate: Int = 0,//实时心率平均值
    @SerializedName("endTime")
    var endTime: String = "",//运动结束时间
    @SerializedName("heartRateList")
    var heartRateList: MutableList<HeartRate> = mutableListOf(),//心率集合
    @SerializedName("platform")
    var platform: String = "android",//平台
    @SerializedName("sportDate")
    var sportDate: String = "",//运动日期
    @SerializedName("sportName")
    var sportName: String = "",//运动名称
    @SerializedName("sportTime")
    var sportTime: Int = 0,//运动时长
    @SerializedName("startTime")
    var startTime: String = ""//运动开始时间
)

/*
 * One heart-rate sample read from JSON: a collect-time string paired with an integer rate value.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class HeartRate(
    @SerializedName("collectTime") val collectTime: String,//采集时间
    @SerializedName("heartRate") val heartRate: Int,//心率值
)

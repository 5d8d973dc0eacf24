/*
 * Gson-mapped message record. Every parameter has a default, so a no-arg constructor exists, and
 * absent keys leave the strings and additionContent null, canProcess false and processStatus 0.
 * Alongside title, text, ticker and send time, it carries separate androidUrl, iosUrl and wxUrl
 * link fields, together with identifiers msgId, msgCode and iconCode.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RecordedRedMessageBean(
    @SerializedName("additionContent") var additionContent: EmptyModel? = null,
    @SerializedName("alias") var alias: String? = null,
    @SerializedName("androidUrl") var androidUrl: String? = null,
    @SerializedName("canProcess") var canProcess: Boolean = false,
    @SerializedName("iconCode") var iconCode: String? = null,
    @SerializedName("iosUrl") var iosUrl: String? = null,
    @SerializedName("messageType") var messageType: String? = null,
    @SerializedName("msgCode") var msgCode: String? = null,
    @SerializedName("msgId") var msgId: String? = null,
    @SerializedName("processStatus") var processStatus: Int = 0,
    @SerializedName("sendTime") var sendTime: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("ticker") var ticker: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("wxUrl") var wxUrl: String? = null
)

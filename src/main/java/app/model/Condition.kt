/*
 * Wraps the message template codes that UpdateMsgBean sends as its condition.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Condition(
    @SerializedName("msgTemplateCode")
    val msgTemplateCode: List<String>
)

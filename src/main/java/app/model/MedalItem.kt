/*
 * Medal record read from JSON. Four string parameters have no defaults, so there is no no-arg
 * constructor and Gson builds instances without calling the constructor. Missing strings then stay
 * null despite their non-null types, and the ints stay zero.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MedalItem(
    @SerializedName("consumptionTotal")
    var consumptionTotal: Int = 0,
    @SerializedName("endTime")
    var endTime: String,
    @SerializedName("medalName")
    var medalName: String,
    @SerializedName("metalId")
    var metalId: Int = 0,
    @SerializedName("reachTime")
    var reachTime: String,
    @SerializedName("stage")
    var stage: Int = 0,
    @SerializedName("startTime")
    var startTime: String,
    @SerializedName("status")
    var status: Int = 0
)

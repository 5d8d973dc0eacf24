/*
 * Sport enable state in which enabled and flag are Ints while hasChanged and newSportUser are
 * Booleans. Three parameters have no defaults, so Gson bypasses the constructor, and missing keys
 * leave diseaseName, subDiseaseName and tripsMsg null despite their non-null types.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SportEnabledStateBean(
    @SerializedName("diseaseName") var diseaseName: String,//疾病名称
    @SerializedName("enabled") var enabled: Int = 0,
    @SerializedName("flag") var flag: Int = 0,
    @SerializedName("hasChanged") var hasChanged: Boolean = false,
    @SerializedName("newSportUser") var newSportUser: Boolean = false,//是否是新接入的用户 true表示是新用户  false  老用户
    @SerializedName("subDiseaseName") var subDiseaseName: List<String>,//子疾病名称
    @SerializedName("tripsMsg") var tripsMsg: String//提示文案
)

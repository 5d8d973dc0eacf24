package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One sport of a day's plan (SportListDTO.itemList). duration and totalDuration are seconds.
 */
data class SportItem(
    @SerializedName("id") var id: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("type") var type: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("duration") var duration: Int = 0,
    @SerializedName("totalDuration") var totalDuration: Int = 0,
    @SerializedName("count") var count: Int = 0,
    @SerializedName("kcal") var kcal: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("number") var number: String? = null,
    @SerializedName("groupCount") var groupCount: String? = null,
    @SerializedName("repeats") var repeats: String? = null,
) : Serializable

package app.net.model

import app.model.WatchSport
import com.google.gson.annotations.SerializedName

/**
 * The watch sport records uploaded in one request.
 */
data class SportBean(
    @SerializedName("sportList") var sportList: List<WatchSport> = emptyList(),
)

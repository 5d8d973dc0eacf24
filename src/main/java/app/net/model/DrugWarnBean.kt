package app.net.model

import com.google.gson.annotations.SerializedName
import com.tordetra.galnovan.http.model.WarnsDTO

/**
 * A day's medication reminders and how many doses were taken or missed.
 */
data class DrugWarnBean(
    @SerializedName("warns") var warns: MutableList<WarnsDTO> = mutableListOf(),
    @SerializedName("takenCount") var takenCount: Int = 0,
    @SerializedName("missedCount") var missedCount: Int = 0,
)

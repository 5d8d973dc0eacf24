/*
 * Gson-mapped step counter pair. Every parameter has a default, so a no-arg constructor exists and
 * missing keys leave both values at zero.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GuidePageBean (
    @SerializedName("currentStep" ) var currentStep : Int = 0,
    @SerializedName("totalStep"   ) var totalStep   : Int = 0
)

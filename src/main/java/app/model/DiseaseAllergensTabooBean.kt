package app.model

import com.google.gson.annotations.SerializedName

/**
 * The user's diseases, allergens and dietary taboos. A page that needs them sends the user to
 * the diet portrait first while any of the three is empty.
 */
data class DiseaseAllergensTabooBean(
    @SerializedName("disease") var disease: List<String> = emptyList(),
    @SerializedName("allergens") var allergens: List<String> = emptyList(),
    @SerializedName("taboo") var taboo: List<String> = emptyList(),
)

package app.scanner.core

import com.google.gson.annotations.SerializedName

/**
 * A scan asked for by a web page: the name of the JS function that gets the result.
 */
data class ScanRequest(
    @SerializedName("callback") var callback: String? = null
)
